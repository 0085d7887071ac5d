/*
 * Builds a focusable, wrap-content popup with two rows; tapping the first sends R.id.action_edit
 * and the second R.id.action_delete to callback through MenuItemClickListener, which then
 * dismisses popupWindow.
 */
package mivatia.ai.ui.me

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import mivatia.ai.databinding.PopupMenuCharacterBinding
import mivatia.ai.ui.chat.ChatPopupDismissListener

class CharacterPopupMenu(context: Context, val callback: (Int) -> Unit) {

    var binding: PopupMenuCharacterBinding? = null
    val popupWindow: PopupWindow


    init {
        // The binding is inflated without a parent, and its root becomes the popup's whole
        // content.
        binding = PopupMenuCharacterBinding.inflate(LayoutInflater.from(context))
        binding?.apply {
            primaryLayout.setOnClickListener(MenuItemClickListener(this@CharacterPopupMenu, 0)) // action_edit
            secondaryLayout.setOnClickListener(MenuItemClickListener(this@CharacterPopupMenu, 1)) // action_delete
        }

        popupWindow = PopupWindow(
            binding!!.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        popupWindow.setOnDismissListener(
            ChatPopupDismissListener(
                this,
                3
            )
        )
    }
}
