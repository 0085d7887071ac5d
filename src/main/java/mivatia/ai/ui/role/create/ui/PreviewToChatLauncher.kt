/*
 * Ends role creation and opens the chat for the new role. It looks for a RoleCreateHost on the
 * parent fragment, then on the grandparent, then on the activity. If it finds one, it clears that
 * activity's pipeline chain and finishes it. When the response data is CharacterData, it posts a
 * role-updated event and starts ChatDetailNewActivity with the role id and a page-from value.
 */
package mivatia.ai.ui.role.create.ui

import android.content.Context
import android.content.Intent
import app.events.EventBus
import app.events.RoleUpdatedEvent as RoleChangedEvent
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost

class PreviewToChatLauncher(
    val fragment: CreateAvatarPreviewFragment,
    val data: ResponseData<*>,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val previewFragment = fragment
        val isCreateHost = previewFragment.getParentFragment() is RoleCreateHost
                || previewFragment.getParentFragment()?.getParentFragment() is RoleCreateHost
                || previewFragment.getActivity() is RoleCreateHost
        // Checks follow the same order as above, so the nearest host wins; for example, a host
        // parent is used even when the activity is also a host.
        val roleCreateHost = when {
            previewFragment.getParentFragment() is RoleCreateHost -> previewFragment.getParentFragment() as? RoleCreateHost
            previewFragment.getParentFragment()?.getParentFragment() is RoleCreateHost -> previewFragment.getParentFragment()?.getParentFragment() as? RoleCreateHost
            previewFragment.getActivity() is RoleCreateHost -> previewFragment.getActivity() as? RoleCreateHost
            else -> null
        }
        
        if (isCreateHost) {
            // Clear the chain and finish the activity
            val activity = roleCreateHost as RoleCreateActivity
            activity.pipeline.clearChain()
            activity.finish()
        }
        
        val characterData = data.data
        if (characterData is CharacterData) {
            // Publish the role event, then open the chat
            EventBus.publisher(RoleChangedEvent::class.java).post(RoleChangedEvent())
            // Uses the host activity's getFrom mapped to a chat source, and falls back to CREATE
            // when there is no host or the chain gives null.
            val from = (roleCreateHost as RoleCreateActivity?)?.getFrom()?.toChat() ?: ChatHelper.PageFrom.CREATE
            val intent = Intent(context, ChatDetailNewActivity::class.java)
            intent.putExtra("role_id", characterData.role_id)
            intent.putExtra("extra_from", from)
            context.startActivity(intent)
        }
    }
}
