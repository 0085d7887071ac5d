/*
 * Applies the server's reward countdown to an AdDialog, falling back to the value stored for its
 * usage type, or -1 when nothing is stored.
 */
package ad.dialog

import addialog.AdDialogUsage
import app.prefs.AdPrefs
import editors.IntPrefEditor
import storage.edit
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.bean.RewardedData

class RewardDataHandler(
    val response: ResponseData<*>,
    val dialog: AdDialog
) {
    fun handle() {
        val data = response.data as RewardedData?
        val rewarded = data?.rewarded ?: AdPrefs.store.getInt("ad_pref_reward_" + dialog.usageType, -1)
        // Zero or negative values, including the -1 default, leave countdownSeconds unchanged; for
        // example, a null response with a stored 15 sets 15 but writes nothing back.
        if (rewarded > 0) {
            dialog.countdownSeconds = rewarded
            // Only a value fresh from the server is persisted and cached
            if (data?.rewarded != null) {
                AdPrefs.store.edit(IntPrefEditor(dialog.usageType, rewarded, 2))
                AdDialogUsage.usageMap[dialog.usageType] = rewarded
            }
        }
    }
}
