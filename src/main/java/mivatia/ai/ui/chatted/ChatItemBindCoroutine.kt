/*
 * Fills one chat row from a role fetched by the suspending RoleRepository.getRoleById: nickname,
 * preview text and avatar. ChattedBindHandler launches it only when no cached role exists, and
 * keeps its Job in the row's tag so that a rebind cancels it.
 */
package mivatia.ai.ui.chatted

import androidx.lifecycle.lifecycleScope
import image.ImageLoader
import app.roles.RoleRepository
import mivatia.ai.R
import mivatia.ai.databinding.ChatItemBinding
import ui.ChattedItem as ChattedItemModel

class ChatItemBindCoroutine/* Coroutine for avatar loading */(
    val item: ChattedItemModel,
    val binding: ChatItemBinding,
    val fragment: ChattedFragment
) {
    suspend fun run() {
        val roleData = RoleRepository.getRoleById(item.roleId)
        // With no role found, only the default avatar is set, and the name and preview stay as the
        // bind handler left them.
        if (roleData == null) {
            binding.imageTip.setImageResource(
                R.drawable.role_avatar_default
            )
            return
        }
        binding.nickName.submitText(roleData.name)
        // A present lastMsg was already rendered during binding, so firstMessage fills the preview
        // only when there is none.
        if (item.lastMsg == null) {
            val lifecycleScope = fragment.lifecycleScope
            binding.lastContent.renderText(lifecycleScope, roleData.firstMessage)
        }
        val avatarImage = roleData.avatarImage
        val avatarImageView = binding.imageTip
        ImageLoader.load(avatarImage, avatarImageView)
    }
}
