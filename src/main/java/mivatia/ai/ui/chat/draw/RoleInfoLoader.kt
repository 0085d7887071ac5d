/*
 * Fills the draw screen from the role found by activity.roleId. If no role exists, it closes the
 * activity. Otherwise it stores the role and sets up both lists and the header. It then passes the
 * session's stored messages and the role's sample prompts to drawContentHelper.showExampleArt.
 */
package mivatia.ai.ui.chat.draw

import chat.storage.ConvDao
import image.ImageLoader
import mivatia.ai.arch.net.bean.compatExampleArts
import app.roles.RoleRepository
import app.ui.ViewUtils
import mivatia.ai.databinding.DialogStyleBinding

class RoleInfoLoader(
    private val activity: DrawActivity
) {
    suspend operator fun invoke() {
        val role = RoleRepository.getRoleById(activity.roleId)
        // Without a role nothing is bound; the activity is simply finished.
        if (role == null) {
            activity.finish()
            return
        }
        activity.roleInfo = role
        val samplePrompts = role.compatExampleArts()
        val firstMessage = role.firstMessage
        activity.binding.recyclerView.apply {
            // The role's first message is stored in promptState before the list adapter is set up.
            activity.drawContentHelper.promptState.des = firstMessage
            ViewUtils.setLinearFocusText(this, 13)
            com.facebook.share.internal.d.H0(
                this,
                DrawAdapterSetup(activity.roleId, activity.drawContentHelper)
            )
        }
        val styleDialog = activity.lazyHelper.value as DrawStyleDialog
        com.facebook.share.internal.d.E0(
            (styleDialog.binding as DialogStyleBinding).recyclerView,
            samplePrompts
        )
        ImageLoader.load(role.avatarImage, activity.binding.imageView)
        activity.binding.textView.text =
            (role.tags.firstOrNull()?.name ?: "")
        activity.binding.textView2.text =
            (role.name)
        val history = ConvDao.getInstance().getAllBySession(activity.conversationId)
        activity.drawContentHelper.showExampleArt(
            history.ifEmpty { emptyList() },
            samplePrompts,
            activity.roleId,
            activity.binding.imageView4,
            activity.binding.imageView3,
            activity.binding.recyclerView,
            activity.binding.chatStop.rootView
        )
    }
}
