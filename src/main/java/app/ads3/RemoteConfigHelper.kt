/*
 * Static helpers around Firebase Remote Config, plus two other utilities. getRemoteConfig applies
 * the fetch settings once. getRemoteConfigString reads a value and, through scheduleFetch, starts
 * a fetch-and-activate at most every six hours; ConfigTaskListener records lastFetchTime when a
 * fetch succeeds. accessTokenFromBundle builds a Facebook AccessToken from a platform result
 * bundle. resumeContinuation resumes a suspended computation directly, through its dispatcher, or
 * on the current thread's event loop.
 */
package app.ads3

import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.c_2
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.r0_2
import com.google.android.gms.tasks.Tasks
import common.Contract
import coroutine.Resumable
import dispatch.DispatchingResumable
import dispatch.ThreadContexts
import keys.ContextKeys
import markers.NamedMarker
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as ConfigSettingsBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import tasks.UpdateRolloutsTask
import tokens.Token
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler as ConfigValueReader
import worker.ContextTracking
import worker.EventLoops
import worker.FailedState
import worker.StateWithCallback
import worker.WorkHandle
import java.util.Date

abstract class RemoteConfigHelper : Contract {
    companion object {

        /**
         * Set once the settings task has been submitted; it is read without the lock on the fast
         * path of getRemoteConfig.
         */
        @JvmField
        var configInitialized: Boolean = false

        /**
         * True while a fetchAndActivate started by scheduleFetch has not yet completed.
         */
        @JvmField
        @Volatile
        var fetchScheduled = false

        /**
         * Time in ms of the last successful fetch, written by ConfigTaskListener. A value of 0
         * means there has been none yet, so the first scheduleFetch call proceeds.
         */
        @JvmField
        @Volatile
        var lastFetchTime: Long = 0

        @JvmField
        val configLock: Token = Token(2)

        @JvmField
        val TABLE_EXIST: NamedMarker = NamedMarker("table-exist")

        @JvmField
        val RESUME_TOKEN: c_2 = c_2("RESUME_TOKEN", 8, 0)

        @JvmField
        val UNDEFINED: c_2 = c_2("UNDEFINED", 8, 0)

        @JvmField
        val REUSABLE_CLAIMED: c_2 = c_2("REUSABLE_CLAIMED", 8, 0)

        /**
         * Returns null when the access token or user id string is null or empty. Otherwise
         * declined and expired permissions are null, the last refresh time is the current time,
         * and permissions, source and graph_domain come from the arguments and the bundle. Both
         * expiry dates are read with Date(0) passed to r0_2.w.
         */
        @JvmStatic
        fun accessTokenFromBundle(bundle: Bundle, source: AccessTokenSource?, applicationId: String): AccessToken? {
            val expirationTime = r0_2.w(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataExpirationTime = r0_2.w(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
            if (token.isNullOrEmpty()) {
                return null
            } else {
                val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
                if (userId.isNullOrEmpty()) {
                    return null
                }
                val graphDomain = bundle.getString("graph_domain")
                return AccessToken(token, applicationId, userId, permissions, null, null, source, expirationTime, Date(), dataExpirationTime, graphDomain)
            }
        }

        /**
         * Lazy one-time setup: the first caller builds settings with a 21600-second minimum fetch
         * interval and submits an UpdateRolloutsTask with them on the config's executor. The flag
         * is set once the task is submitted, not once it has run, and the second check inside the
         * lock stops two first callers from both submitting.
         */
        @JvmStatic
        fun getRemoteConfig(): RemoteConfigStore {
            val remoteConfig: RemoteConfigStore = RemoteConfigStore.getInstance()
            if (configInitialized) {
                return remoteConfig
            }
            synchronized(RemoteConfigHelper::class.java) {
                if (!configInitialized) {
                    val settingsBuilder = ConfigSettingsBuilder()
                    settingsBuilder.setMinimumFetchIntervalInSeconds(21600L)
                    val settings: ConfigSettings = settingsBuilder.build()
                    val task = UpdateRolloutsTask(2, remoteConfig, settings)
                    Tasks.call(remoteConfig.executor, task)
                    configInitialized = true
                }
                return remoteConfig
            }
        }

        /** Applies the remote config settings once (see getRemoteConfig). */
        @JvmStatic
        fun ensureInitialized() {
            getRemoteConfig()
        }

        /** The remote config, with its settings applied. */
        @JvmStatic
        fun getInstance(): RemoteConfigStore = getRemoteConfig()

        /**
         * Never returns null. It reads the primary cache and calls onValueRead with its current
         * container on a hit; otherwise it reads the fallback cache, and if that also misses it
         * logs a warning and returns an empty string. scheduleFetch runs first but is not awaited,
         * so a fetch it starts only affects later reads.
         */
        @JvmStatic
        fun getRemoteConfigString(key: String): String {
            scheduleFetch()
            val reader: ConfigValueReader = getRemoteConfig().valueReader
            val primary = reader.primaryCache
            var value: String? = ConfigValueReader.readString(primary, key)
            if (value != null) {
                reader.onValueRead(primary.getCurrent(), key)
            } else {
                value = ConfigValueReader.readString(reader.fallbackCache, key)
                if (value == null) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "String", key))
                    value = ""
                }
            }
            return value
        }

        /**
         * A continuation that is not a DispatchingResumable gets a plain resumeWith. Otherwise the
         * result becomes a state: the value, the value paired with onCancellation, or FailedState
         * for a failure.
         */
        @JvmStatic
        fun resumeContinuation(continuation: Resumable, result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?) {
            if (continuation is DispatchingResumable) {
                val failure = result.exceptionOrNull()
                val state: Any? = if (failure == null) {
                    if (onCancellation != null) StateWithCallback(onCancellation, result.getOrNull()) else result.getOrNull()
                } else {
                    FailedState(false, failure)
                }
                val dispatcher = continuation.dispatcher
                val delegate = continuation.delegate
                // If the dispatcher needs to switch context, the state is stored with mode 1 and
                // the continuation itself is dispatched to run later.
                if (dispatcher.isDispatchNeeded(continuation.context)) {
                    continuation.pendingState = state
                    continuation.mode = 1
                    continuation.dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = EventLoops.current()
                    // When this thread's event loop is already running, the continuation is queued
                    // on it rather than resumed inside the current frame.
                    if (eventLoop.isLooping()) {
                        continuation.pendingState = state
                        continuation.mode = 1
                        eventLoop.enqueue(continuation)
                    } else {
                        // Otherwise this call runs the loop itself. A cancelled job resumes the
                        // continuation with the cancellation cause instead of the result. An
                        // active job resumes the delegate with the thread context element
                        // installed, and the element is restored afterwards unless the tracker
                        // says not to. Remaining queued tasks are then drained, a throwable goes
                        // to handleFatal, and the loop is exited on every path, including when
                        // handleFatal throws.
                        eventLoop.enter(true)
                        try {
                            var cancelled = false
                            val handle = continuation.context[ContextKeys.HANDLE] as WorkHandle?
                            if (handle != null && !handle.isActive) {
                                val cause = handle.getCancellationCause()
                                continuation.onCancelled(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val element = continuation.contextElement
                                val context = delegate.context
                                val oldValue = ThreadContexts.enter(context, element)
                                val tracker = if (oldValue !== ThreadContexts.NO_CHANGE) {
                                    ContextTracking.attach(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (tracker == null || tracker.shouldRestore()) {
                                        ThreadContexts.restore(context, oldValue)
                                    }
                                }
                            }
                            // 处理事件循环中剩余的任务
                            while (eventLoop.runNext()) {
                            }
                        } catch (error: Throwable) {
                            try {
                                continuation.handleFatal(error, null)
                            } catch (fatal: Throwable) {
                                eventLoop.exit(true)
                                throw fatal
                            }
                        }
                        eventLoop.exit(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * Returns at once when less than 21600000 ms, six hours, have passed since lastFetchTime,
         * or while a fetch is still flagged. Example: with lastFetchTime at T, a call at T plus 5
         * hours returns, while a call at T plus 7 hours starts fetchAndActivate. On completion the
         * listeners run in the order added: ConfigTaskListener(0) first, then the flag reset.
         */
        @JvmStatic
        fun scheduleFetch() {
            if ((System.currentTimeMillis() - lastFetchTime) < 21600000L) {
                return
            }
            if (fetchScheduled) {
                return
            }
            // This flag is cleared when the fetch completes, so a later call can schedule the
            // next fetch once the interval has passed or after a failure.
            fetchScheduled = true
            // lastFetchTime不在这里赋值，改在拉取成功后设置
            getRemoteConfig().fetchAndActivate().addOnCompleteListener(ConfigTaskListener(0))
                    .addOnCompleteListener { fetchScheduled = false }
        }
    }
}
