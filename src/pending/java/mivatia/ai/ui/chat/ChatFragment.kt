/*
 * Lists chat sessions. The session table's live query feeds the recycler, and one empty-state
 * placeholder stands in when no rows exist, while session events from a shared live-data holder go
 * to a handler. The add-chat item opens a bottom dialog. The more menu pops up beside a given
 * anchor view, and choosing delete logs an analytics event and runs the deletion coroutine on the
 * IO dispatcher.
 */
package mivatia.ai.ui.chat

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import chat.ChatMoreMenuPopup
import chat.NewChatModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import dialog.ChatBottomDialog
import dimension.DimensionUtils
import kotlinx.coroutines.Dispatchers
import livedata.ChatLiveDataHolder
import repository.SessionRepository
import utils.isRtl
import app.ui.setOnClick
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentChatBinding

class ChatFragment : MivaTiaBaseFragment<FragmentChatBinding>() {
    internal val newChatModel = NewChatModel()
    /**
     * Built on first use. It falls back to the application context if the fragment has none at
     * that moment.
     */
    internal val bottomDialog by lazy { ChatBottomDialog(this, context ?: MivaTiaApplication.app) }
    internal val sessionRepository = SessionRepository.instance

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, group, false)
    }

    override fun onViewCreate(binding: FragmentChatBinding, savedInstanceState: Bundle?) {
        binding.startLayout.addNewChatItem.setOnClick {
            bottomDialog.show()
        }

        binding.mainRv.apply {
            linear()
            setup {
                // Rows are matched to layouts by item class: the placeholder model or a stored
                // session.
                addType<NewChatModel>(R.layout.start_new_chat_empty)
                addType<ConvSessionEntity>(R.layout.start_new_chat_normal)
                e_3 = ChatItemBinder(this, this@ChatFragment)
                s = ChatAdapterDefaults()
                n(2131362339, block = ChatItemClickHandler(this@ChatFragment))
                n(2131362201, block = ChatItemChildClickHandler(this@ChatFragment))
            }
        }
        ChatLiveDataHolder.onSessionEvent.observe(this) {
            it.consume(SessionEventHandler(this@ChatFragment))
        }
        sessionRepository.sessionDao.getAll().observe(this) {
            // A fresh list is built on each emission. Zero sessions give one placeholder row, and
            // three sessions give three rows with no placeholder.
            val models = java.util.ArrayList<Any>()
            models.addAll(it)
            if (models.isEmpty()) {
                models.add(newChatModel)
            }
            // Reports the real row count, so the placeholder is never counted.
            AnalyticsTracker.updateSessionCount(it.size)
            // Null-safe because the observer is tied to the fragment, not its view, so it can
            // still fire after the view binding is gone.
            _binding?.mainRv?.setDifferModels(models)
        }
    }

    internal fun showChatMoreMenu(
        role: Int,
        targetView: View,
        viewHolder: BindingAdapter.BindingViewHolder,
    ) {
        val context = targetView.context
        val onClick =
            ChatMoreMenuClickListener(role, this, viewHolder)
        val popup = ChatMoreMenuPopup(context, onClick)
        val popupWindow = popup.popupWindow
        // Shows the menu only if the popup exists and is not already visible.
        if (popupWindow != null && !popupWindow.isShowing) {
            popupWindow.elevation = DimensionUtils.dpToPxF(5f)
            // In LTR layouts shift the popup left by its own width so it opens toward the anchor
            var xOffset = if (isRtl()) 0 else {
                val width =
                    (-(popup.binding?.root?.apply { measure(WRAP_CONTENT, WRAP_CONTENT) }?.measuredWidth
                        ?: 0))
                width
            }
            // With a 120px-wide menu in LTR, the offset becomes -120 minus 10dp; in RTL it is just
            // -10dp.
            xOffset -= DimensionUtils.dpToPx(10)
            // The y offset lifts the popup by the anchor's height less 10dp, so it overlaps the
            // anchor instead of dropping below it.
            popupWindow.showAsDropDown(
                targetView,
                xOffset,
                -targetView.height + DimensionUtils.dpToPx(10),
                Gravity.TOP or Gravity.END
            )
        }
    }

    private class ChatMoreMenuClickListener(
        private val role: Int,
        private val fragment: ChatFragment,
        private val holder: BindingAdapter.BindingViewHolder,
    ) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            when (p1) {
                // Only delete is handled; any other clicked id does nothing.
                R.id.delete_chat_tv -> {
                    AnalyticsTracker.logEvent("chat_delete_click", "role", role.toString())
                    fragment.launch(Dispatchers.IO, block = DeleteChatCoroutine(holder, fragment))
                }
            }
        }
    }

    companion object
}
