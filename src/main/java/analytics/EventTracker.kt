package analytics

import android.util.Log
import appcontext.AppContextProvider
import app.conversation.db.LogUtils
import com.renrafen.lib.statistical.firebase.FirebaseEvent
import com.renrafen.lib.statistical.privacy.PrivacyManager
import com.facebook.q_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import mivatia.ai.MivaTiaApplication

/**
 * Singleton object that provides unified event tracking and user property management.
 *
 * Events: [trackEvent], [trackSingle], [trackPair], [trackTriple], [trackEventChecked], [trackPairs].
 * User properties: [updateUserProperties], sent through [FirebaseEvent].
 */
object EventTracker {
    /** Global switch for analytics event dispatching. */
    val ENABLED = true

    /** Executor for async event dispatch to avoid blocking the calling thread. */
    val EXECUTOR = Executors.newCachedThreadPool()

    // ========== Event Tracking Methods ==========

    /**
     * Track an event, with or without parameters.
     */
    fun trackEvent(name: String, values: Map<String, String?>?) {
        // name check whose result is not used
        if (name.length <= 40) {
            // The regex result is thrown away, so names that are long or have non-word characters
            // are still sent.
            Regex("[^\\w]").containsMatchIn(name)
        }
        MivaTiaApplication.instance
        val context = AppContextProvider.getAppContext()

        if (values == null || values.isEmpty()) {

            if (ENABLED) {

                // Dispatch runs on the cached thread pool, so the event may be sent after this
                // method returns and in any order relative to other events.
                EXECUTOR.submit(
                    q_2(
                        context,
                        name,
                        2
                    )
                )
            }
            LogUtils.log("TrackHelper", "name-> $name", 4)
        } else {

            if (ENABLED) {

                EXECUTOR.submit(
                    SendEventTask(context, 0, name, values)

                )
            }

            // Entries are joined as key=value with a tab after each, for example "a=1\tb=2\t";
            // null values appear as "null".
            var log = ""
            for ((key, value) in values) {
                log += key + "=" + value + "\t"
            }
            LogUtils.log("TrackHelper", "name-> $name\tvalues-> $log", 4)
        }
    }

    /**
     * Track an event with a single parameter.
     */
    fun trackSingle(name: String, key: String, value: String) {
        val params: MutableMap<String, String?> = HashMap()
        params[key] = value
        trackEventChecked(name, params)
    }

    /**
     * Track an event with two parameters.
     */
    fun trackPair(name: String, key: String, value: String, key2: String, value2: String) {
        val params: MutableMap<String, String?> = HashMap()
        params[key] = value
        params[key2] = value2
        trackEventChecked(name, params)
    }

    /**
     * Track an event with three parameters.
     */
    fun trackTriple(
        name: String,
        key: String,
        value: String,
        key2: String,
        value2: String,
        key3: String,
        value3: String
    ) {
        val params: MutableMap<String, String?> = HashMap()
        params[key] = value
        params[key2] = value2
        params[key3] = value3
        trackEventChecked(name, params)
    }

    /**
     * Track an event; the log level depends on whether the privacy settings allow sending events.
     */
    fun trackEventChecked(name: String, values: Map<String, String?>?) {
        // name check whose result is not used
        if (name.length <= 40) {
            Regex("[^\\w]").containsMatchIn(name)
        }
        MivaTiaApplication.instance
        val context = AppContextProvider.getAppContext()

        if (values == null || values.isEmpty()) {

            if (ENABLED) {
                EXECUTOR.submit(q_2(context, name, 3))
            }
            LogUtils.log("TrackHelper", "name-> $name", 4)
        } else {

            if (ENABLED) {
                EXECUTOR.submit(SendEventTask(context, 1, name, values))
            }


            var log = ""
            for ((key, value) in values) {
                log += key + "=" + value + "\t"
            }
            // The privacy check only changes whether the line is logged as info or as an error;
            // the event was already submitted above either way.
            val isAAEnabled = PrivacyManager.getInstance().canSendEvent(context, true)
            if (isAAEnabled) {
                LogUtils.log("TrackHelper", "name-> $name\tvalues-> $log", 4)
            } else {
                LogUtils.logError("TrackHelper", "name-> $name\tvalues-> $log")
            }
        }
    }

    /**
     * Track an event using vararg key-value pairs.
     */
    fun trackPairs(name: String, vararg kv: String) {
        val values: MutableMap<String, String?> = HashMap<String, String?>()

        // Keys and values alternate, so kv must have an even length; an odd count makes kv[i + 1]
        // throw an index error on the last key.
        for (i in kv.indices step 2) {
            values[kv[i]] = kv[i + 1]
        }
        trackEventChecked(name, values)
    }

    // ========== User Properties ==========

    val userProperties = ConcurrentHashMap<String, String>()

    fun updateUserProperties(vararg kv: String) {
        for (i in kv.indices step 2) {
            val key = kv[i]
            val value = kv[i + 1]
            // A later value for the same key overwrites the earlier one, and the whole accumulated
            // map is sent each time, not just the changed keys.
            userProperties[key] = value
            LogUtils.log("TrackHelper", "set property -> $key\tvalue-> $value", Log.INFO)
        }
        MivaTiaApplication.instance
        val context = AppContextProvider.getAppContext()

        FirebaseEvent.getInstance().updateUserPropertys(context, userProperties)
    }

    // ========== Session Tracking ==========

    var cachedCount = -1

    /**
     * -1 means no count has been recorded yet, so the first real count, even 0, always differs and
     * gets sent.
     */
    var sessionCount = -1

    @JvmField
    var createCount = 0

    var inputMode = ""

    var enabledCache: Boolean? = null

    var flagCache: Boolean? = null

    var lastCode = -1

    fun setCreateCount(count: Int) {
        if (count != createCount) {
            createCount = count
            updateUserProperties("create_count", count.toString())
        }
    }

    fun setInputMode(isVoiceInput: Boolean) {
        val mode = if (isVoiceInput) "speech" else "text"
        if (mode != inputMode) {
            inputMode = mode
            updateUserProperties("input_mode", mode)
        }
    }

}
