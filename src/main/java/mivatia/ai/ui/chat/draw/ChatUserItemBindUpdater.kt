/*
 * Loads a drawing request's ask content on the IO dispatcher, then, on the main thread, rebinds
 * the user item only if its message text tag still equals the request's id.
 */
package mivatia.ai.ui.chat.draw

import message.ConvDrawItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.DrawAskModel
import app.chat.message.LoadAskContent
import mivatia.ai.databinding.ChatUserItemBinding

class ChatUserItemBindUpdater(
    private val user: DrawAskModel,
    private val binding: ChatUserItemBinding,
    private val holder: ConvDrawItem
) {
    suspend fun update() {
        // The load finishes before the tag check, so the check sees the view as it is after the
        // wait.
        withContext ( Dispatchers.IO ) {
            LoadAskContent( user ).load()
        }
        // Only rebind if the view still shows this message
        if(binding.messageText.tag == user.id) {
            withContext(Dispatchers.Main){
                BindUserItemBlock(binding , holder)()
            }
        }
    }
}
