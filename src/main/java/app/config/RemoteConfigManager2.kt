package app.config

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.conversation.db.LogUtils
import app.firebase.FirebaseConfig
import appcontext.AppContextProvider
import com.google.android.gms.tasks.Task
import mivatia.ai.arch.config.NetworkTypeLiveData
import java.util.concurrent.ConcurrentHashMap

/** The shared remote config provider, built on first use. */
val firebaseConfig: Lazy<FirebaseConfig> = lazy { FirebaseConfig() }

/** Registered config groups by remote config key. */
val configs: MutableMap<String, BaseRemoteConfig> = ConcurrentHashMap()

/** True while a fetch is running; cleared by [FetchCompleteListener]. */
@Volatile
var isFetching: Boolean = false

/** Failed fetches retried so far. */
@Volatile
var retryCount: Int = 0

/** Main-thread handler for delayed retries. */
val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Network type (-1 when offline); a change lets a fetch be tried again. */
val configLiveData: LiveData<Int> by lazy { NetworkTypeLiveData(AppContextProvider.getContext()) }

/** Registry of the remote config groups; a fetch hands every group its fetched value. */
object RemoteConfigManager2 {
    val provider: FirebaseConfig
        get() = firebaseConfig.value

    val configs: MutableMap<String, BaseRemoteConfig>
        get() = app.config.configs

    val isFetching: Boolean
        get() = app.config.isFetching

    /** First fetch after the groups are registered. */
    fun fetchConfigs() {
        retryCount = 0
        fetch()
    }

    /** Another attempt after a failed fetch. */
    fun retry() {
        retryCount++
        fetch()
    }

    /** Starts a fetch unless one is running; the result goes to [FetchCompleteListener]. */
    fun fetch() {
        synchronized(this) {
            if (app.config.isFetching) return
            app.config.isFetching = true
        }
        val start = System.currentTimeMillis()
        LogUtils.log("FirebaseConfig", "fetchConfig start, configs: " + configs.keys)
        @Suppress("UNCHECKED_CAST")
        (provider.handler.fetchAndActivate() as Task<Any>).addOnCompleteListener(FetchCompleteListener(start))
    }
}
