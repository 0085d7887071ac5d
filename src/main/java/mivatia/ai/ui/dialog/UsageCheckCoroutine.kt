/*
 * Fetches usage from UsageRepository and, when the result is non-null, refreshes the owning
 * RoleModelSwitchDialog's pro texts with the current VIP status. A null result leaves the dialog
 * untouched, and the fetched value is used for nothing beyond that null check.
 */
package mivatia.ai.ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usage.UsageRepository
import app.ads.gate.VipManager

class UsageCheckCoroutine(
    private val owner: RoleModelSwitchDialog,
) {
    suspend fun run() {
        val repository = UsageRepository
        val usage = repository.fetchUsage()
        if (usage != null) {
            // Views must be updated on the Android main thread, so the refresh switches to
            // Dispatchers.Main wherever run itself was called from.
            withContext(Dispatchers.Main) {
                RoleModelSwitchDialog.updateProTexts(owner, VipManager.isVip())
            }
        }
    }
}
