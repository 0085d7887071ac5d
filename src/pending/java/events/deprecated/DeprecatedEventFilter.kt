/*
 * Removes app events whose names the settings mark as deprecated, and collects per-event rules for
 * deprecated parameters. loadDeprecatedRules parses the settings JSON, whose keys are event names.
 * A key with is_deprecated_event joins the name set; any other key becomes a rule. filterEvents
 * removes matching events from the given list in place, but only when enabled is true. Both
 * methods stop early if CrashShieldTracker reports this object as tracked, and pass unexpected
 * throwables to it.
 */
package events.deprecated

import com.facebook.appevents.AppEvent
import com.facebook.internal.r0_2
import com.facebook.internal.z_2
import com.facebook.t_2
import app.belvera.CrashShieldTracker
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * False by default, and nothing in this object sets it, so filtering is a no-op until it is
     * set elsewhere.
     */
    var enabled = false
    val deprecatedRules = ArrayList<DeprecatedEventRule>()
    /**
     * The rules list is cleared on each load but this set is not, so names from earlier loads
     * remain.
     */
    val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (CrashShieldTracker.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removes through the iterator so the list can shrink during the walk without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShieldTracker.trackCrash(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedRules() {
        if (CrashShieldTracker.isTracked(this)) {
            return
        }
        try {
            val applicationId = t_2.c()
            val settings = z_2.f(applicationId, false)
            if (null == settings) {
                return
            }
            val json = settings.m
            // A null or empty string leaves both collections unchanged.
            if (json != null && json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                deprecatedRules.clear()
                val eventNames = jsonObject.keys()
                while (eventNames.hasNext()) {
                    val eventName = eventNames.next()
                    // For example,
                    // {"buy":{"is_deprecated_event":true},"login":{"deprecated_param":["a"]}} adds
                    // buy to the set and gives login a rule. A value that is not an object throws
                    // JSONException, which ends the loop at that key.
                    val ruleObj = jsonObject.getJSONObject(eventName)
                    if (null == ruleObj) {
                        continue
                    }
                    if (ruleObj.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParamsJSON = ruleObj.optJSONArray("deprecated_param")
                        val deprecatedParams = ArrayList<String>()
                        val rule = DeprecatedEventRule(eventName, deprecatedParams)
                        if (deprecatedParamsJSON != null) {
                            val deprecatedStringRes = r0_2.j(deprecatedParamsJSON)
                            rule.deprecatedParams = deprecatedStringRes
                        }
                        deprecatedRules.add(rule)
                    }
                }
            }
        } catch (ignored: Exception) {
            // Malformed settings are ignored
        } catch (e: Throwable) {
            // Exceptions are swallowed by the branch above, so only Errors reach this call.
            CrashShieldTracker.trackCrash(this, e)
        }
    }
}
