/*
 * Opens chat for the tapped character, using the type and id of its role info and marking the
 * account character list as the source.
 */
package mivatia.ai.ui.me

import com.drake.brv.BindingAdapter
import app.chat.ChatIntents
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.ui.home.ChatHelper

internal class CharacterItemClickAction(
    private val fragment: MeFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(viewHolder: Any?, ignored: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        val character = holder.d<CharacterData>()
        val roleInfo = character.toRoleInfo()
        val activity = fragment.activity
        // Nothing opens if the fragment is not attached to an activity.
        if (activity != null) {
            fragment.startActivity(
                ChatIntents.createIntent(
                    activity, roleInfo.type, roleInfo.roleId,
                    ChatHelper.PageFrom.ACCOUNT_CHARACTER, null
                )
            )
        }
    }
}
