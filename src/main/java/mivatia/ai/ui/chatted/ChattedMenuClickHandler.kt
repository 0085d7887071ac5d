/*
 * Acts on a menu id chosen for one chatted session row: remove, pin or unpin. Remove only logs an
 * event and hands the role id to the fragment's delete confirmation. Pin and unpin rewrite the
 * session's pinDate on an IO coroutine in the fragment's lifecycle scope, then post a scroll
 * runnable to the list on the main thread.
 */
package mivatia.ai.ui.chatted

import android.app.Activity
import analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import app.ads.gate.VipManager
import chat.storage.SessionDao
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.ChattedItem
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.databinding.FragmentChattedBinding
import mivatia.ai.ui.dialog.GetMoreDialog

class ChattedMenuClickHandler(private val item: ChattedItem,
                              private val chattedFragment: ChattedFragment) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        // Any other id falls through with no effect.
        when (id) {
            R.id.item_remove -> {
                val roleId = item.roleId
                EventTracker.trackSingle("chatted_delete_click", "character", roleId.toString())
                chattedFragment.showConfirmDeleteDialog(roleId)
            }

            R.id.item_pin -> {
                EventTracker.trackSingle("chatted_pin_click", "character", item.roleId.toString())
                // Only VIP users can pin; anyone else gets a GetMoreDialog opened with the PIN
                // source instead.
                if (VipManager.isVip()) {
                    chattedFragment.lifecycleScope.launch(Dispatchers.IO) {
                        val entity = item.sessionEntity
                        // The current time becomes the pin value; item_unpin writes 0L here
                        // instead.
                        entity.pinDate = System.currentTimeMillis()
                        SessionDao.getInstance().updateSessions(entity)
                        withContext(Dispatchers.Main) {
                            (chattedFragment._binding as FragmentChattedBinding?)?.apply {
                                list.post(ChattedScrollRunnable(this, 1))
                            }
                        }
                    }
                } else {
                    // Falls back to the application context when no context resolves from the
                    // tracked activity.
                    GetMoreDialog(
                        CoroutineLauncher.resolveContext(
                            ActivityTracker
                                .activityRef?.get() as Activity?
                        ) ?: MivaTiaApplication.appContext, item.roleId, GetMoreDialog.From.PIN
                    ).show()
                }
            }

            R.id.item_unpin -> {
                chattedFragment.lifecycleScope.launch(Dispatchers.IO) {
                    val entity = item.sessionEntity
                    entity.pinDate = 0L
                    SessionDao.getInstance().updateSessions(entity)
                    withContext(Dispatchers.Main) {
                        (chattedFragment._binding as FragmentChattedBinding?)?.apply {
                            list.post(ChattedScrollRunnable(this, 2))
                        }
                    }
                }
            }
        }
    }
}
