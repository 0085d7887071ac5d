/*
 * Handles completion of two kinds of Play services tasks chosen by kind: 0 for a remote config
 * fetch, and any other value for a task whose result is an instance id string.
 */
package app.ads3

import analytics.EventTracker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.w0_2
import events.PreferenceHelper as EventPrefs

class ConfigTaskListener<T>(@JvmField val kind: Int) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {

        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    RemoteConfigHelper.lastFetchTime = System.currentTimeMillis()
                    // 拉取完成后，按开关打点一次
                    if (RemoteConfigHelper.getRemoteConfigString("remoteconfig_arrive_tag") == "true") {
                        val prefs = EventPrefs.INSTANCE
                        val mmkv_tag = "remoteconfig_arrive_tag"
                        val flag = prefs.context.getSharedPreferences("_lib_ad_sp_ad_value_v3", 0)
                                .getBoolean(mmkv_tag, false)

                        if (!flag) {
                            prefs.editor.putBoolean(mmkv_tag, true).apply()
                            w0_2.k(mmkv_tag, null, 14)
                        }
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val instanceId = task.result as String
                    EventTracker.updateUserProperties("f_instance_id", instanceId)
                }
            }
        }
    }
}
