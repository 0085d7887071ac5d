/*
 * Logs in with the current FCM token. On success it calls FillUserInfoDialog.dismiss, which may
 * wait for an interstitial; otherwise it shows a save-error toast.
 */
package mivatia.ai.ui.dialog

import app.fcm.FcmTokenManager
import app.ui.UiUtils
import app.user.api.DeviceIdProvider
import mivatia.ai.R

class ShowErrorLambda(private val dialog: FillUserInfoDialog) {
    suspend operator fun invoke() {
        val response = DeviceIdProvider.login(FcmTokenManager.getToken())

        if (response.success) {
            dialog.dismiss()
        } else {
            UiUtils.showToast(R.string.error_saving_user_info)
        }
    }
}
