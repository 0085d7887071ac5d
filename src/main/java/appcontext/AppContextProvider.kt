package appcontext

import android.content.Context
import mivatia.ai.MivaTiaApplication

/**
 * The application context for code that has no context of its own (stores, requests, toasts), and
 * the first-launch flag. The callers use several names for the context getter; all return the
 * same application context.
 */
object AppContextProvider {

    private const val PREFS_NAME = "app_launch"
    private const val KEY_LAUNCHED = "launched_before"

    /** Answer for this process, fixed by the first call. */
    private var firstLaunch: Boolean? = null

    @JvmStatic
    fun getAppContext(): Context = MivaTiaApplication.instance.applicationContext ?: MivaTiaApplication.instance

    @JvmStatic
    fun appContext(): Context = getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun context(): Context = getAppContext()

    @JvmStatic
    fun get(): Context = getAppContext()

    /**
     * True when the app runs for the first time since install. The first call in a process reads
     * and then records the flag, so every later call in the same process gives the same answer and
     * the next process sees false.
     */
    @JvmStatic
    @Synchronized
    fun isFirstLaunch(): Boolean {
        firstLaunch?.let { return it }
        val prefs = getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val first = !prefs.getBoolean(KEY_LAUNCHED, false)
        if (first) prefs.edit().putBoolean(KEY_LAUNCHED, true).apply()
        firstLaunch = first
        return first
    }
}
