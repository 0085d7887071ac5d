package mivatia.ai.ui.chat

import mivatia.ai.databinding.PopupMenuTextPressBinding

/**
 * The message-options popup of the chat list (the long-press menu of a message). While it is open
 * it is registered as app.firebase2.PopupState.current; its [ChatPopupDismissListener]
 * (POPUP_TYPE_MESSAGE_OPTIONS) clears that state and drops [binding] when the window goes away.
 */
class MessageActionPopup {

    /** Views of the open popup; null once it has been dismissed. */
    var binding: PopupMenuTextPressBinding? = null
}
