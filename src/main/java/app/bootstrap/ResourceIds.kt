/*
 * Turns one shared class into many zero-argument actions, chosen by an integer index fixed at
 * construction. invoke builds and returns a value for indexes 0 to 15, 21 and 24: empty
 * collections, Firebase storage and remote config handles, a per-user seed, or new app objects.
 * Any other index goes to performAction, which runs a side effect for some indexes and does
 * nothing for the rest, and invoke then returns Unit. The companion keeps one instance per index
 * so callers can pass them wherever a () -> Any? is expected. invoke caches nothing, so every call
 * repeats the work.
 */
package app.bootstrap

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.databinding.DataBindingUtil
import app.login.AuthManager as AccountPrefs
import app.login.AuthManager as AccountSession
import app.roles.SeedEditor as SeedWriter
import analytics.EventTracker as EventLogger
import app.cache.MemoryCache
import app.settings.SettingsLambda as ConfigLambdas
import app.events.EventBus
import app.login.PrefBooleanWriter as FlagEditor
import util.ExecutorUtils as MmkvEditor
import queue.QueueWorker.TaskQueue
import app.registry.ServiceRegistry
import app.upload.StorageConfig
import app.state.AppState
import app.prefs.SurveyPrefs as FlagStore
import app.tracking.Tracker
import app.widget.WidgetState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.storage.ktx.storage
import permission.PortRegistry
import permission.PortComparator
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import mivatia.ai.ui.dialog.LoadingDialogManager
import mivatia.ai.R

/** Shared initializer; [index] selects what [invoke] produces or runs. */
class ResourceIds(@JvmField val index: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Dispatches on index alone; the result type depends on the case, so callers must cast to what
     * their chosen instance produces.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Drains the pending list held in PortRegistry, so a second call returns only
                // ports added since the first call; for example, pending [b, a] yields a sorted
                // snapshot and leaves pending empty.
                val pending = PortRegistry.pendingPorts as ArrayList<Any?>
                // A list of zero or one element is already in order, so sorting is skipped.
                if (pending.size > 1) {
                    pending.sortWith(PortComparator(0))
                }
                // The copy must happen before clear(), because an unmodifiable view over pending
                // itself would become empty when the source is cleared.
                val list = Collections.unmodifiableList(ArrayList(pending))
                pending.clear()
                list
            }
            1 -> {
                // Each call opens storage for the configured bucket, caps upload retries at 60
                // seconds and returns the root reference.
                val storage = Firebase.storage(StorageConfig.BUCKET_URL)
                storage.maxUploadRetryTimeMillis = 60000L
                storage.reference
            }
            2 -> SparseIntArray()
            3 -> SparseArray<Any?>()
            4 -> {
                // true when the data binding runtime can be loaded
                var available = false
                // Any Throwable thrown while touching the field, including a class-loading error,
                // leaves available false instead of propagating.
                try {
                    DataBindingUtil.a
                    available = true
                } catch (e: Throwable) {
                }
                available
            }
            5 -> null
            6 -> HashMap<Any?, Any?>()
            7 -> ArrayDeque<Any?>()
            // Indexes 6 and 8 behave the same: each call returns a separate new empty map.
            8 -> HashMap<Any?, Any?>()
            9 -> ServiceRegistry()
            10 -> MemoryCache()
            11 -> TaskQueue()
            12 -> {
                val remoteConfig = Firebase.remoteConfig
                // Both calls are asynchronous and are not awaited, so the returned instance may
                // not yet have these settings or defaults applied.
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings { ConfigLambdas.remoteConfigSettings(this) })
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                remoteConfig
            }
            13 -> {
                // Keys the seed by user id and uses -1 to mean no stored seed. For example, user
                // 42 uses key "seed_42": the first call generates a non-negative random value and
                // writes it, and later calls read it back.
                val userId = AccountSession.getSuid()
                val key = "seed_$userId"
                val mmkv = AccountPrefs.prefs
                var seed = mmkv.getLong(key, -1L)
                if (seed == -1L) {
                    seed = Math.abs(Random.Default.nextLong())
                    // The generated seed is written back only on a miss, so later reads for the
                    // same user get the same value.
                    MmkvEditor.edit(mmkv, SeedWriter(userId, seed))
                }
                seed
            }
            14 -> {
                AccountSession.userData
                Tracker()
            }
            15 -> EventBus()
            // Indexes 21 and 24 each return a new WidgetState on every call.
            21 -> WidgetState()
            24 -> WidgetState()
            else -> {
                performAction()
                Unit
            }
        }
    }

    /**
     * Runs only for indexes that invoke does not handle. Indexes 16, 20, 23 and 28 all refresh
     * AppState, and indexes 17, 18, 27, 29 or any unlisted value do nothing.
     */
    fun performAction() {
        when (index) {
            16 -> AppState.refresh()
            19 -> LoadingDialogManager.dialogRef = null
            20 -> AppState.refresh()
            // Writes into FlagStore.store through the shared editor helper, using a FlagEditor
            // built with these fixed arguments.
            22 -> MmkvEditor.edit(FlagStore.store, FlagEditor(true, 3))
            23 -> AppState.refresh()
            // Indexes 25 and 26 each log one analytics event with a fixed name and a single
            // key/value pair.
            25 -> EventLogger.trackSingle("signout_button_click", "type", "cancel")
            26 -> EventLogger.trackSingle("create_character_intro_aiwriter_alert", "click", "cancel")
            28 -> AppState.refresh()
            else -> {
            }
        }
    }

    /**
     * The instances hold no state except index, so one object per index is shared by every caller.
     */
    companion object {
        @JvmField
        val SORTED_LIST: ResourceIds = ResourceIds(0)

        @JvmField
        val STORAGE_REFERENCE: ResourceIds = ResourceIds(1)

        @JvmField
        val SPARSE_INT_ARRAY: ResourceIds = ResourceIds(2)

        @JvmField
        val SPARSE_ARRAY: ResourceIds = ResourceIds(3)

        @JvmField
        val BOOL_PROBE: ResourceIds = ResourceIds(4)

        @JvmField
        val NULL_VALUE: ResourceIds = ResourceIds(5)

        @JvmField
        val HASH_MAP: ResourceIds = ResourceIds(6)

        @JvmField
        val ARRAY_DEQUE: ResourceIds = ResourceIds(7)

        @JvmField
        val HASH_MAP_ALT: ResourceIds = ResourceIds(8)

        @JvmField
        val SERVICE_REGISTRY: ResourceIds = ResourceIds(9)

        @JvmField
        val MEMORY_CACHE: ResourceIds = ResourceIds(10)

        @JvmField
        val TASK_QUEUE: ResourceIds = ResourceIds(11)

        @JvmField
        val REMOTE_CONFIG: ResourceIds = ResourceIds(12)

        @JvmField
        val SEED: ResourceIds = ResourceIds(13)

        @JvmField
        val TRACKER: ResourceIds = ResourceIds(14)

        @JvmField
        val EVENT_BUS: ResourceIds = ResourceIds(15)

        @JvmField
        val REFRESH_APP_STATE: ResourceIds = ResourceIds(16)

        init {
            // Companion initializers run in declaration order, so this runs after
            // REFRESH_APP_STATE is set and before NO_OP. The instance it creates is not stored
            // anywhere.
            ResourceIds(17)
        }

        @JvmField
        val NO_OP: ResourceIds = ResourceIds(18)

        @JvmField
        val CLEAR_DIALOG: ResourceIds = ResourceIds(19)

        @JvmField
        val REFRESH_APP_STATE_2: ResourceIds = ResourceIds(20)

        @JvmField
        val WIDGET_STATE: ResourceIds = ResourceIds(21)

        @JvmField
        val SET_FLAG: ResourceIds = ResourceIds(22)

        @JvmField
        val REFRESH_APP_STATE_3: ResourceIds = ResourceIds(23)

        @JvmField
        val WIDGET_STATE_2: ResourceIds = ResourceIds(24)

        @JvmField
        val SIGNOUT_CANCEL: ResourceIds = ResourceIds(25)

        @JvmField
        val AIWRITER_ALERT_CANCEL: ResourceIds = ResourceIds(26)

        @JvmField
        val NO_OP_2: ResourceIds = ResourceIds(27)

        @JvmField
        val REFRESH_APP_STATE_4: ResourceIds = ResourceIds(28)

        @JvmField
        val DEFAULT_CASE: ResourceIds = ResourceIds(29)

        /** Builds the fresh role-create pipeline MainFragment keeps lazily (as MeFragment does). */
        /** The per-user seed (kind 13) that RoleRepository keeps lazily for the home list order. */
        @JvmField
        val lazyHolderInit: ResourceIds = SEED

        /**
         * Each call of this lambda constructs a new RoleCreatePipeline, so any caching is left to
         * the holder.
         */
        @JvmField
        val DJ_ACTION: () -> rolecreate.RoleCreatePipeline = { rolecreate.RoleCreatePipeline() }
    }
}
