/*
 * Lists the archived chats of the role of the session passed in, and lets the user resume or
 * delete one after a confirmation dialog. The fragment builds its view model with the role id
 * taken from that session. It collects the view model's chat flow while the view is at least
 * STARTED and binds each new list to the recycler view. Resuming asks the view model to switch
 * sessions and hands the chosen session back as return data; deleting passes the session id on.
 */
package mivatia.ai.ui.chat.config.chats

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import analytics.EventTracker

import com.drake.brv.utils.models

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import style.DialogStyle

import style.DialogStyle as Theme

import app.ui.UiUtils as ResUtils
import app.ui.ViewUtils

import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentSavedChatsBinding
import mivatia.ai.databinding.MergeClearTitleBinding
import mivatia.ai.ui.chat.config.BaseConfigReturnFragment

class SavedChatsFragment : BaseConfigReturnFragment<FragmentSavedChatsBinding>() {

    companion object {
        /**
         * Argument key under which newInstance stores the current session; convInfo reads it back.
         */
        private const val CONV_INFO = "args_conv_info"
        /**
         * Extra key under which switchChat puts the chosen session into the return data.
         */
        const val NEW_CHAT_SESSION = "new_chat_session"

        /** A fragment listing the saved chats of the role of [convInfo], the session shown now. */
        fun newInstance(convInfo: ConvSessionEntity): SavedChatsFragment =
            SavedChatsFragment().apply { arguments = Bundle().apply { putParcelable(CONV_INFO, convInfo) } }
    }

    override val configType: Int = 2

    /**
     * Read lazily on first use; throws if the fragment was not built through newInstance, since
     * requireArguments fails and a missing value cannot be cast.
     */
    internal val convInfo by lazy { requireArguments().getParcelable<ConvSessionEntity>(CONV_INFO) as ConvSessionEntity }

    internal val roleId by lazy { convInfo.roleId }

    /**
     * A custom factory is needed because the view model takes the role id in its constructor,
     * which the default factory cannot supply.
     */
    private val viewModel by viewModels<SavedChatsViewModel> {
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Returns this model whatever modelClass asks for, so the unchecked cast holds
                // only because viewModels requests SavedChatsViewModel.
                return SavedChatsViewModel(requireActivity().application, roleId) as T
            }
        }
    }

    override fun onViewCreate(binding: FragmentSavedChatsBinding, savedInstanceState: Bundle?) {
        MergeClearTitleBinding.bind(binding.titleBar).let {
            it.titleText.setText(R.string.model_menu_chats)
            ViewUtils.setDebouncedClickListener(it.leftIcon) { handleBackPressed() }
        }
        binding.rvChats.run {
            com.facebook.share.internal.d.o0(this, 0, 15)
            com.facebook.share.internal.d.H0(this, com.drake.brv.i_2(this@SavedChatsFragment, 5))
            ViewUtils.disableChangeAnimations(this)
        }

        // Collection stops below STARTED and resumes on the next start; distinctUntilChanged then
        // skips rebinding a list equal to the one already shown.
        viewModel.chatsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach {
                binding.rvChats.models = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.chats.observe(viewLifecycleOwner) {
        }
    }

    internal fun switchChat(item: SavedChatsModel) {
        // A detached fragment has no context, so no dialog is shown.
        val context = context ?: return
        SimpleDialog(context, Theme.DEFAULT, true).apply {
            title = R.string.serve_switch_title
            description = R.string.serve_switch_desc
            positiveText = R.string.serve_switch_positive
            negativeText = R.string.cancel
            // Runs only on the positive button: the session switch is launched first, then the
            // chosen session is stored as return data for the caller.
            positiveListener = View.OnClickListener {
                EventTracker.trackSingle("chat_saved_resume_confirm", "character", item.session.roleId.toString())
                viewModel.switchSession(convInfo, item.session)
                this@SavedChatsFragment.setReturnData { it.putExtra(NEW_CHAT_SESSION, item.session) }
            }
            show()
        }
    }

    internal fun deleteChat(item: SavedChatsModel) {
        val context = context ?: return
        SimpleNoTitleDialog(context, DialogStyle.DEFAULT).apply {
            title = R.string.delete_warning_chat
            negativeText = R.string.cancel
            positiveText = R.string.delete
            descriptionColor = ResUtils.getColor2(context, R.color.color_a4a9b3)
            positiveListener = View.OnClickListener {
                EventTracker.trackSingle("chat_saved_delete_confirm", "character", item.session.roleId.toString())
                // No return data is set here; the shown list changes only through chatsFlow.
                viewModel.deleteSession(item.session.id)
            }
            show()
        }
    }

}
