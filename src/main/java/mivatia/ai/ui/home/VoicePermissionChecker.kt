/*
 * Registers two activity-result launchers for voice recording: one requests a single permission
 * and one starts an activity for its result, such as the app settings screen. It also holds the
 * granted flag, which the long-click handler and PermissionResultCallback both read and write.
 */
package mivatia.ai.ui.home

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class VoicePermissionChecker(resultCaller: ActivityResultCaller) {

    var granted: Boolean = false
    val requestPermissionLauncher: ActivityResultLauncher<String>
    val settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must be called before the caller reaches STARTED, so this checker
     * has to be built while its owner is being created.
     */
    init {
        requestPermissionLauncher = resultCaller.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 0)
        )
        settingsLauncher = resultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this, 1)
        )
    }
}
