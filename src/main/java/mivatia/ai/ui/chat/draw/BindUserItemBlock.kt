/*
 * Binds a user's draw request row by copying the content of data, which must be a DrawAskModel,
 * into messageText.
 */
package mivatia.ai.ui.chat.draw

import message.ConvDrawItem
import app.chat.message.DrawAskModel
import mivatia.ai.databinding.ChatUserItemBinding

class BindUserItemBlock(
    private val binding: ChatUserItemBinding,
    private val data: ConvDrawItem
) {
    suspend operator fun invoke() {
        binding.messageText.text = (data as DrawAskModel).content
    }
}
