/*
 * Runs the startup login: reports rival apps, logs in with the FCM token, and on success saves the
 * login data, sets VIP state and resends the token via AdGate when the server's vcode or stored
 * token differs.
 */
package app.startup

import app.ads.gate.AdGate
import app.ads.gate.VipManager
import app.fcm.FcmTokenManager
import app.prefs.CompetingAppsReporter
import app.user.api.DeviceIdProvider
import account.AccountStore
import mivatia.ai.arch.net.user.LoginData

class LoginCheckJob {

    suspend fun run() {
        CompetingAppsReporter.reportInstalledRivals()
        val initResp = DeviceIdProvider.login(FcmTokenManager.getToken())
        if (initResp.success) {
            // A null payload or one that is not LoginData counts as not VIP.
            val isVip = (initResp.data as? LoginData)?.isVip() == true
            AccountStore.saveLoginData(initResp.data as LoginData?)
            VipManager.updateVipState(isVip)
            (initResp.data as? LoginData)?.let {
                val fcmToken = it.fcm_token
                val vcode = it.vcode
                val tokenReal = FcmTokenManager.getToken()
                val vcodeMismatch = vcode != "55"
                // An empty local token alone never triggers an upload.
                val tokenChanged = tokenReal.isNotEmpty() && fcmToken != tokenReal
                // Upload the token again when the server's record is outdated
                if (vcodeMismatch || tokenChanged) {
                    AdGate.update(token = tokenReal)
                }
            }
        }
    }
}
