/*
 * Callback that posts -1 to the gender dialog's genderLive; postValue delivers it on the main
 * thread.
 */
package mivatia.ai.ui.dialog

import mivatia.ai.ui.dialog.SetCharGenderDialog as SetCharGenderBottomDialog

class SetCharGenderDialogWithStartedLambda(private val dialog: SetCharGenderBottomDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.genderLive.postValue(-1)
    }
}
