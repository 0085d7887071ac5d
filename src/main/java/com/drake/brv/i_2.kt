package com.drake.brv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.share.internal.d
import mivatia.ai.R
import mivatia.ai.ui.chat.config.chats.DeleteChatClickLambda
import mivatia.ai.ui.chat.config.chats.ItemBindLambda
import mivatia.ai.ui.chat.config.chats.SavedChatsFragment
import mivatia.ai.ui.chat.config.chats.SavedChatsModel
import mivatia.ai.ui.chat.config.chats.SwitchChatClickLambda
import mivatia.ai.ui.chat.input.IdeaClickHandler
import mivatia.ai.ui.chat.input.IdeaItemBinder
import mivatia.ai.ui.chat.input.IdeaLoadingItem
import mivatia.ai.ui.chat.input.IdeaViews
import mivatia.ai.ui.chat.input.QuickReplyItem
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import mivatia.ai.ui.views.gallery.preview.DotIndicatorBinder
import mivatia.ai.ui.views.gallery.preview.PreviewIndicatorState

/**
 * The app's list set-ups (passed to `d.H0(recyclerView, ...)`) and keyboard callbacks (passed to
 * KeyboardVisibilityWatcher), one class switched by [kind]; [target] is the owner the kind works for.
 * - 5: saved chats of a role (SavedChatsFragment)
 * - 7: quick-reply ideas (IdeaViews)
 * - 15: the dots of the photo preview indicator (PreviewIndicatorState)
 * - 12: keyboard of the role creation screen (RoleCreateActivity)
 * - 13: keyboard of the review dialog (ReviewRoleBottomDialog)
 */
class i_2(private val target: Any, private val kind: Int) : d.AdapterSetup, (Boolean, Int) -> Unit {

    override fun setup(adapter: BindingAdapter, recyclerView: RecyclerView) {
        when (kind) {
            5 -> {
                val fragment = target as SavedChatsFragment
                adapter.addType<SavedChatsModel>(R.layout.item_saved_chat)
                adapter.onBind(ItemBindLambda(fragment))
                // The item binding names no action button: a tap on the chat switches to it and a
                // long press asks to delete it.
                adapter.onClick(R.id.chat_place, block = SwitchChatClickLambda(fragment))
                adapter.onLongClick(R.id.chat_place, block = DeleteChatClickLambda(fragment))
            }
            7 -> {
                val views = target as IdeaViews
                adapter.addType<QuickReplyItem>(R.layout.item_char_idea)
                adapter.addType<IdeaLoadingItem>(R.layout.item_char_idea_loading)
                adapter.onBind(IdeaItemBinder)
                adapter.onClick(R.id.ideaText, block = IdeaClickHandler(views))
            }
            15 -> {
                val state = target as PreviewIndicatorState
                // One Unit model per dot.
                adapter.addType<Unit>(R.layout.item_dot_indicator)
                adapter.onBind { DotIndicatorBinder(state).invoke(this) }
            }
            else -> throw IllegalStateException("i_2 kind $kind is not a list set-up")
        }
    }

    /** Keyboard shown or hidden, with its height in px (0 when hidden). */
    override fun invoke(visible: Boolean, height: Int) {
        val bottom = if (visible) height else 0
        when (kind) {
            12 -> {
                // Edge-to-edge window: the content is lifted above the keyboard by padding.
                val content = (target as RoleCreateActivity).findViewById<View>(android.R.id.content)
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
            }
            13 -> {
                // The dialog window is not resized (SOFT_INPUT_ADJUST_NOTHING), so its root is
                // lifted above the keyboard by padding.
                val dialog = target as ReviewRoleBottomDialog
                val root = dialog.getRootView(dialog.binding)
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
            }
            else -> throw IllegalStateException("i_2 kind $kind is not a keyboard callback")
        }
    }
}
