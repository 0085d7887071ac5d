package tasks

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/**
 * A config job whose work depends on [kind]. 2: applies the fetch settings [b] to the remote
 * config [a] (run on the remote config's executor).
 */
class UpdateRolloutsTask(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            2 -> {
                (a as FirebaseRemoteConfig).setConfigSettingsAsync(b as FirebaseRemoteConfigSettings)
                return null
            }
            else -> throw IllegalStateException("UpdateRolloutsTask: no job of kind $kind")
        }
    }
}
