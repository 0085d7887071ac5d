/*
 * Builds the long-press chat menu. It inflates the layout, shows tvPro only to non-VIP users, and
 * wires remove, pin and unpin to ChatMenuItemListener, which hands the clicked view id to
 * onItemSelected and dismisses the window. Create it, then call show with an anchor view.
 */
package mivatia.ai.ui.chatted

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ads.gate.VipManager
import app.ui.setClickAction
import mivatia.ai.databinding.PopupMenuChatBinding

class ChatMorePopup(
    context: Context,
    isPinned: Boolean,
    callback: ChattedMenuClickHandler
) {
    val onItemSelected: (Int) -> Unit = callback
    var binding: PopupMenuChatBinding? = null
    val popupWindow: PopupWindow?

    init {
        val inflate: PopupMenuChatBinding =
            PopupMenuChatBinding.inflate(LayoutInflater.from(context))
        binding = inflate
        // Pin and unpin are exclusive, so exactly one of them is visible for either isPinned
        // value.
        inflate.itemPin.visibility = if (isPinned) View.GONE else View.VISIBLE
        binding!!.itemUnpin.visibility = if (isPinned) View.VISIBLE else View.GONE
        binding!!.tvPro.visibility =
            if (VipManager.isVip()) View.GONE else View.VISIBLE
        setClickAction(binding!!.itemRemove, ChatMenuItemListener(0, this))

        setClickAction(binding!!.itemPin, ChatMenuItemListener(1, this))

        setClickAction(binding!!.itemUnpin, ChatMenuItemListener(2, this))
        // The last argument makes the window focusable, so it takes touches and key input and
        // closes when touched outside.
        popupWindow = PopupWindow(
            binding!!.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            this.setOnDismissListener(
                mivatia.ai.ui.chat.ChatPopupDismissListener(this@ChatMorePopup, 2)
            )
        }
    }

    /** Shows the menu as a drop-down below the anchor view. */
    fun show(anchor: View) {
        popupWindow?.showAsDropDown(anchor)
    }
}
