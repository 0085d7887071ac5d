/*
 * Gives the memory screen one callback per action code: a clear confirmed from the dialog, the
 * back, clear and save clicks, and filling the result intent.
 */
package mivatia.ai.ui.chat.config

import android.app.Dialog
import android.content.Intent
import android.view.View

// action 0 clears the memory after the confirm dialog, 1-3 handle clicks, anything else fills the return intent
class RoleMemoryLambda(
    private val fragment: RoleMemoryFragment,
    private val action: Int
) : Function1<Any?, Any?> {
    override fun invoke(setReturnData: Any?): Any? {
        when (action) {
            0 -> {
                setReturnData as Dialog
                // The reset sits inside the binding check, so once the view is gone newValue keeps
                // its text too.
                fragment._binding?.let { binding ->
                    fragment.newValue = ""
                    binding.editText.setText("")
                    fragment.updateButtonStatus()
                }
                return Unit
            }
            1, 2, 3 -> {
                fragmentOnClick(setReturnData as View)
                return Unit
            }
            else -> {
                return (setReturnData as Intent)
                    .putExtra("return_from_config_role", fragment.roleConfig)
            }
        }
    }

    /**
     * Only reached for actions 1 to 3. Action 3 falls through to else and saves.
     */
    fun fragmentOnClick(view: View) {
        when (action) {
            1 -> fragment.handleBackPressed()
            2 -> fragment.clear()
            else -> fragment.save()
        }
    }
}
