/*
 * Logs an explore_character_click event with the fragment's category id and the role id. Then,
 * only while the fragment is attached to an activity, it launches the intent built from the role's
 * type, the role's id and the EXPLORE source.
 */
package mivatia.ai.ui.discover.pages

import analytics.EventTracker
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatHelper

fun exploreRoleClick(
    fragment: RoleListFragment,
    info: RoleInfo
) {
    val category = fragment.category
    EventTracker.trackPair(
        "explore_character_click",
        "tab", category.id.toString(),
        "character", info.roleId.toString()
    )

    val activity = fragment.activity
    // fragment.activity is null once the fragment is detached; the click is still tracked, but
    // nothing is launched.
    if (activity != null) {
        val chatIntent = ve.k0_2.v(
            activity,
            info.type,
            info.roleId,
            ChatHelper.PageFrom.EXPLORE,
            null
        )
        fragment.startActivity(chatIntent)
    }
}
