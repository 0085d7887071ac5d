/*
 * Uses the same action codes as the memory screen, applied to the persona. Action 0 wipes the
 * name, description and gender, actions 1 to 3 dispatch back, clear and save, and any other code
 * attaches newRoleConfig to the result intent.
 */
package mivatia.ai.ui.chat.config

import android.app.Dialog
import android.content.Intent
import android.view.View

// action 0 clears the persona after the confirm dialog, 1-3 handle clicks, anything else fills the return intent
class RolePersonaLambda(
    private val fragment: RolePersonaFragment,
    private val action: Int
) : Function1<Any?, Any?> {
    override fun invoke(setReturnData: Any?): Any? {
        when (action) {
            0 -> {
                setReturnData as Dialog
                // All three fields are reset only while the view exists. Otherwise the pending
                // config keeps its values.
                fragment._binding?.let { binding ->
                    fragment.newRoleConfig.personaName = ""
                    fragment.newRoleConfig.personaDes = ""
                    fragment.newRoleConfig.personaGender = -1
                    binding.secondEditText.setText("")
                    binding.firstEditText.setText("")
                    fragment.updateButtonStatus()
                }
                return Unit
            }
            1, 2, 3 -> {
                fragmentOnClick(setReturnData as View)
                return Unit
            }
            else -> {
                // The result carries the edited newRoleConfig rather than the loaded
                // oldRoleConfig.
                return (setReturnData as Intent)
                    .putExtra("return_from_config_role", fragment.newRoleConfig)
            }
        }
    }

    fun fragmentOnClick(view: View) {
        when (action) {
            1 -> fragment.handleBackPressed()
            2 -> fragment.clear()
            else -> fragment.save()
        }
    }
}
