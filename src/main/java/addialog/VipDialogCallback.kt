package addialog

/**
 * What [mivatia.ai.arch.ad.VIPDialog] keeps as its callback: the chat-list side that opened it
 * (an [app.chat.reply.VipAdapterHolder]); the dialog's listeners cast it back to that holder.
 */
interface VipDialogCallback
