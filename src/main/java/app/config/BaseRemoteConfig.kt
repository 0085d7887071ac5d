/*
 * Reads one remote config entry, named by the subclass's key, through the handler of
 * firebaseConfig, which must be assigned before any read. Subclasses receive fresh values through
 * onValueUpdated.
 */
package app.config

import appcontext.AppContextProvider
import util.ExecutorUtils
import app.firebase.ConfigSource
import app.firebase.FirebaseConfig
import app.firebase.RemoteConfigValue
import com.tencent.mmkv.MMKV
import java.util.Locale

abstract class BaseRemoteConfig {
    lateinit var firebaseConfig: FirebaseConfig

    val debugPrefs: MMKV = ExecutorUtils.mmkvWithId(AppContextProvider.getContext(), "debug_remote_config_prefs")

    abstract val key: String

    abstract fun onValueUpdated(configSrc: ConfigSource)

    fun getRemoteValue(): RemoteConfigValue {
        return firebaseConfig.handler.getValue(key)
    }

    fun getStringValue(): String {
        return getRemoteValue().asString().lowercase(Locale.ROOT)
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so "B" matches a stored "b".
     */
    fun matchesGroup(group: String): Boolean {
        return getStringValue() == group.lowercase(Locale.ROOT)
    }
}
