package observer

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.i0_2
import java.lang.ref.WeakReference

/**
 * Watches the views of one activity: observe() runs i0_2 kind 8 on the main thread, which binds
 * click listeners to the views that show text.
 */
class ActivityViewObserver(activity: Activity) {
    @JvmField
    val activityReference: WeakReference<Activity>? = WeakReference(activity)

    private val handler = Handler(Looper.getMainLooper())

    fun observe() {
        handler.post(i0_2(this, 8))
    }
}
