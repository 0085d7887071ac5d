package consent

import android.content.Context
import android.preference.PreferenceManager

/**
 * Reads the user's ad consent as stored by the consent form (IAB TCF v2 keys in the default
 * shared preferences).
 */
object ConsentUtils {

    /**
     * True when GDPR does not apply to the user, or when it applies and the user consented to
     * purpose 1 (storing and accessing information on the device).
     */
    @JvmStatic
    fun hasConsent(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0) == 1
        if (!gdprApplies) return true
        val purposeConsents = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        return purposeConsents.startsWith("1")
    }
}
