/*
 * Clears the logged-in flag and reports the user as non-pro.
 */
package app.ads.gate

import app.fcm.FcmTokenManager
import app.prefs.UserPrefs

fun resetPro() {
    UserPrefs.setHasLogged(false)
    BillingApi.updateUser(false, FcmTokenManager.getToken())
}
