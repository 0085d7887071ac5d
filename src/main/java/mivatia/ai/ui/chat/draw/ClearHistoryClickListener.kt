/*
 * Handles the confirming click that clears a drawing chat's history. It logs the click, stops any
 * drawing still running, and redraws the example art with an empty first list. It hides the share
 * and clean buttons. Only then does it delete the session's stored messages and blank its
 * description on a background coroutine, so the screen looks cleared before the database work
 * finishes.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.chat.message.DrawAnsModel
import app.voice.AppScopes
import chat.storage.ConvDao
import chat.storage.SessionDao
import kotlinx.coroutines.launch
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.ExampleArt

class ClearHistoryClickListener(val helper: DrawController,
                                val rv: RecyclerView,
                                val stopGenerateView: FrameLayout,
                                val position: Int,
                                val ivShare: AppCompatImageView,
                                val ivClean: AppCompatImageView,
                                val sessionId: Long,
                                val sessionEntity: ConvSessionEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventTracker.trackEventChecked("chat_historyclear_click_sure", null)
        // A drawing still running (the stop view's DrawAnsModel tag) is stopped (fail type 2)
        // before the UI is reset.
        val tag = stopGenerateView.tag as? DrawAnsModel
        tag?.let {
            helper.startPolling(it, rv, stopGenerateView, 2)
        }
        // The first argument is an empty list. The helper's prompt list is cast to
        // List<ExampleArt> without a check, so a list holding other types only fails when its
        // elements are read.
        @Suppress("UNCHECKED_CAST")
        helper.showExampleArt(
            listOf(),
            helper.promptState.list as List<ExampleArt>,
            position,
            ivShare,
            ivClean,
            rv,
            stopGenerateView
        )
        ivShare.visibility = View.GONE
        ivClean.visibility = View.GONE
        AppScopes.launch {
            ConvDao.getInstance().deleteBySessionId(sessionId)
            // The caller's entity instance is changed in place before it is written back, so that
            // same object also sees the blank description.
            sessionEntity.des = ""
            val sessionDao = SessionDao.getInstance()
            sessionDao.updateSessions(sessionEntity)
        }
    }
}
