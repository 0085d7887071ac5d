/*
 * Handles a choice from a character's popup menu: edit opens the character creation screen in
 * edit-account mode carrying the character, and delete asks the fragment to confirm the removal.
 * Other ids do nothing.
 */
package mivatia.ai.ui.me

import analytics.EventTracker
import mivatia.ai.R
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateIntent as RoleCreateIntents

internal class CharacterMenuAction(
    private val characterData: CharacterData,
    private val fragment: MeFragment
) : (Int) -> Unit {

    override fun invoke(actionId: Int) {
        when (actionId) {
            R.id.action_edit -> {
                // The click is tracked before the context check, so it is recorded even when the
                // fragment is detached and no screen opens.
                EventTracker.trackSingle("edit_created_character_click", "character", characterData.role_id.toString())
                val context = fragment.context
                if (context != null) {
                    val intent = RoleCreateIntents.intent(
                        context,
                        RoleCreateActivity.From.EDIT_ACCOUNT
                    )
                    intent.putExtra("extra_edit_data", characterData)
                    context.startActivity(intent)
                }
            }

            R.id.action_delete -> {
                fragment.showConfirmDeleteDialog(characterData.role_id)
            }

        }
    }
}
