package settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * App-wide switches read by the views. Lite mode shows the reduced role-manage action set (no
 * Memory or Persona entries, see ManageViews).
 */
class AppSettings private constructor() {

    /** True when the remote config turns lite mode on; false when the key is not set. */
    fun isLiteMode(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(KEY_LITE_MODE)

    companion object {
        // key name: the flag's own name in snake case (value not in the tree)
        const val KEY_LITE_MODE = "lite_mode"

        @JvmStatic
        val instance: AppSettings by lazy { AppSettings() }
    }
}
