package util

import android.content.Context
import android.util.Log
import android.widget.ImageView
import chat.storage.SessionDao
import com.tencent.mmkv.MMKV
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.role.create.helper.StyleModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Opening the app's MMKV stores and running writes against them: a writer is a function that
 * receives the store and puts its values. Writes run on the caller's thread, except the *Async
 * ones, which go to one background thread in submission order. Also a few small view and log
 * helpers, and the saved chats' session switch.
 */
object ExecutorUtils {

    private const val TAG = "ExecutorUtils"

    /** One thread keeps background writes in the order they were submitted. */
    private val writeExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { task -> Thread(task, "prefs-writer").apply { isDaemon = true } }
    }

    // ---- opening stores ----

    /** The MMKV store [name], setting MMKV up under [context]'s files dir on first use. */
    @JvmStatic
    fun openStore(context: Context, name: String): MMKV {
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context)
        }
        return MMKV.mmkvWithID(name)
    }

    /** The MMKV store [name] opened in multi-process mode, for stores other processes also use. */
    @JvmStatic
    fun openSharedStore(context: Context, name: String): MMKV {
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context)
        }
        return MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
    }

    @JvmStatic
    fun openPrefs(context: Context, name: String): MMKV = openStore(context, name)

    @JvmStatic
    fun openMmkv(context: Context, name: String): MMKV = openStore(context, name)

    @JvmStatic
    fun obtainMmkv(context: Context, name: String): MMKV = openStore(context, name)

    @JvmStatic
    fun createMmkv(context: Context, name: String): MMKV = openStore(context, name)

    @JvmStatic
    fun mmkvWithId(context: Context, name: String): MMKV = openStore(context, name)

    // ---- reading ----

    /** The string stored under [key], or null when there is none. */
    @JvmStatic
    fun getString(store: MMKV, key: String): String? = store.getString(key, null)

    // ---- writing on the caller's thread ----

    /** Runs [writer] against [store] now; MMKV stores each put at once. */
    @JvmStatic
    fun edit(store: MMKV, writer: (MMKV) -> Any?) {
        writer(store)
    }

    /** As [edit], with the store as the receiver of [writer]. */
    @JvmStatic
    fun applyUpdate(store: MMKV, writer: MMKV.() -> Any?) {
        store.writer()
    }

    @JvmStatic
    fun editPrefs(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun execute(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun applyEdit(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun applyPrefAction(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun update(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun put(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    @JvmStatic
    fun withPrefs(store: MMKV, writer: (MMKV) -> Any?) = edit(store, writer)

    // ---- writing in the background ----

    /**
     * Queues [writer] against [store] on the background writer thread; a read right after this
     * returns may still see the old value. A failing writer is logged.
     */
    @JvmStatic
    fun writeAsync(store: MMKV, writer: (MMKV) -> Any?) {
        writeExecutor.execute {
            try {
                writer(store)
            } catch (e: Exception) {
                Log.e(TAG, "background write to ${store.mmapID()} failed", e)
            }
        }
    }

    @JvmStatic
    fun runAsync(store: MMKV, writer: (MMKV) -> Any?) = writeAsync(store, writer)

    // ---- sessions ----

    /**
     * Makes [new] the role's open chat: [current] is archived (stamped now) and [new] leaves the
     * archive; both are stored through [sessions].
     */
    @JvmStatic
    suspend fun updateSessionPair(current: ConvSessionEntity, new: ConvSessionEntity, sessions: SessionDao) {
        current.archived = 1
        current.archivedDate = System.currentTimeMillis()
        new.archived = 0
        sessions.updateSessions(current, new)
    }

    // ---- views and logs ----

    /**
     * Shows [model]'s preview drawable for [gender] (0 male, 1 female, other non-binary) in
     * [imageView]; the view is cleared when no drawable exists for that pair.
     */
    @JvmStatic
    fun loadPreview(model: StyleModel, gender: Int, imageView: ImageView) {
        val resId = model.getDrawableId(imageView.context, gender)
        if (resId != 0) {
            imageView.setImageResource(resId)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    /** Logs [error] with its stack trace at error level under [tag]. */
    @JvmStatic
    fun logError(tag: String, error: Throwable) {
        Log.e(tag, error.message ?: error.javaClass.name, error)
    }
}
