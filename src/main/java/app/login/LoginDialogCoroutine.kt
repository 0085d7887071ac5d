/*
 * Signs out the current uid, then shows an account-expired dialog with a confirm button on the
 * tracked activity. With no current activity, only the sign-out happens.
 */
package app.login

import lifecycle.ActivityTracker
import app.data.AppData
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleNoTitleDialog

suspend fun loginDialogCoroutine() {
    AuthManager.signOut(AuthManager.getUid(), true)
    val activity = ActivityTracker.currentActivity?.get() ?: return
    val dialog = SimpleNoTitleDialog(activity, AppData.defaultDialogOption)
    dialog.title = R.string.account_expired
    dialog.positiveText = R.string.confirm
    dialog.show()
}
