package app.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The app's access to Firebase Remote Config: settings, fetching and reading values by key. */
class FirebaseConfig(minimumFetchIntervalSeconds: Long = 3600L) {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val handler: ValueHandler = ValueHandler()

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
                .build()
        )
    }

    /** Reads values of the shared remote config and starts fetches. */
    inner class ValueHandler {
        fun getValue(key: String): RemoteConfigValue = RemoteConfigValue(remoteConfig.getValue(key))

        fun fetchAndActivate(): Task<Boolean> = remoteConfig.fetchAndActivate()
    }
}
