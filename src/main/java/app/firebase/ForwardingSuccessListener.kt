/*
 * Forwards a task's success result by kind: kind 0 passes it, as a nullable Boolean, to
 * RemoteConfigManager.a with target; other kinds call target as a function.
 */
package app.firebase

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.config.RemoteConfigManager

class ForwardingSuccessListener(
    private val target: Any,
    private val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> RemoteConfigManager.a(target as RemoteConfigManager, result as Boolean?)
            else -> (target as (Any?) -> Unit).invoke(result)
        }
    }
}
