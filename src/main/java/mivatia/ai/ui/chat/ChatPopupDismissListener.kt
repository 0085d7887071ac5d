/*
 * Drops the view reference a popup holds once that popup is dismissed. popupType picks the class
 * popupRef is cast to: 1, 2 and 3 select three named popups, and any other value treats popupRef
 * as a PopupMenuHelper and clears its content.
 */
package mivatia.ai.ui.chat

import android.widget.PopupWindow
import popup.PopupMenuHelper
import app.firebase2.PopupState
import mivatia.ai.ui.chatted.ChatMorePopup
import mivatia.ai.ui.me.CharacterPopupMenu

class ChatPopupDismissListener(
    val popupRef: Any,
    val popupType: Int
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // popupRef must be of the class matching popupType, because a mismatch throws
        // ClassCastException inside onDismiss.
        when (popupType) {
            POPUP_TYPE_MESSAGE_OPTIONS -> (popupRef as MessageActionPopup).run {
                // Only the message options popup also resets PopupState.current, so that popup is
                // no longer recorded as current.
                PopupState.current = null
                binding = null
            }
            POPUP_TYPE_CHAT_MORE -> (popupRef as ChatMorePopup).binding = null
            POPUP_TYPE_CHARACTER_MENU -> (popupRef as CharacterPopupMenu).binding = null
            else -> (popupRef as PopupMenuHelper).content = null
        }
    }

    private companion object {
        const val POPUP_TYPE_MESSAGE_OPTIONS = 1
        const val POPUP_TYPE_CHAT_MORE = 2
        const val POPUP_TYPE_CHARACTER_MENU = 3
    }
}
