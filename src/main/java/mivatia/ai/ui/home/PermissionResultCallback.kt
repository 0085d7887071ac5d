/*
 * Receives activity results for VoicePermissionChecker. Mode 0 ignores the permission-request
 * result. Any other mode, which is the settings launcher, clears granted so the next long click
 * requests the permission again.
 */
package mivatia.ai.ui.home

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback<T>(
    val owner: VoicePermissionChecker,
    val mode: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (mode) {
            // The permission request result itself needs no handling
            0 -> {}

            else -> {
                owner.granted = false
            }
        }
    }
}
