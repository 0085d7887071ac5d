package app.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.bootstrap.ResourceIds

/** The app's access to Firebase Remote Config: settings, fetching and reading values by key. */
class FirebaseConfig {
    /** The instance the app's start-up entry sets up (its fetch settings and XML defaults). */
    val remoteConfig: FirebaseRemoteConfig = ResourceIds.REMOTE_CONFIG.invoke() as FirebaseRemoteConfig

    val handler: ValueHandler = ValueHandler()

    /** Reads values of the shared remote config and starts fetches. */
    inner class ValueHandler {
        fun getValue(key: String): RemoteConfigValue = RemoteConfigValue(remoteConfig.getValue(key))

        fun fetchAndActivate(): Task<Boolean> = remoteConfig.fetchAndActivate()
    }
}
