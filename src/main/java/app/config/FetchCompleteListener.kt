/*
 * Handles completion of a remote config fetch by first clearing isFetching. On success it logs the
 * elapsed time, then reads the current value for each registered config's key and passes it to
 * that config's onValueUpdated. On failure it posts a delayed k0_2 task while retryCount is below
 * 3.
 */
package app.config

import app.conversation.db.LogUtils
import com.applovin.impl.sdk.k0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener(val startTime: Long) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        isFetching = false
        if (task.isSuccessful) {
            LogUtils.log("FirebaseConfig", "fetchConfig cost time: " + (System.currentTimeMillis() - startTime))
            for ((key, value) in configs) {
                val source = firebaseConfig.value.handler.getValue(key)
                LogUtils.log(value, "base onValueUpdate: " + source.asString() + ", source: " + source.source)
                value.onValueUpdated(source)
            }
        } else if (retryCount < 3) {
            // Schedule another fetch attempt after one second
            handler.postDelayed(k0_2(3), 1_000)
        }
    }
}
