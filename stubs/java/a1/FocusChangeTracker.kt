// Stand-in for Facebook SDK's internal class that watches focus changes in an activity's views (MetadataViewObserver of app events, reached under an obfuscated name in the merged code, not served here): only the members the merged code in com/google/common/reflect/z_2.kt uses.
package a1

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/** One tracker per activity; registered on the activity's view tree as a global focus listener. */
class FocusChangeTracker(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {

    /** The activity being watched, held weakly so the tracker does not keep it alive. */
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    /** Set once the listener has been added to the view tree. */
    @JvmField
    val listening: AtomicBoolean = AtomicBoolean(false)

    /** The view that last received focus (null before the first change). */
    @JvmField
    var focusedView: View? = null

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        focusedView = newFocus
    }

    companion object {
        /** Trackers keyed by the activity's hashCode. */
        @JvmStatic
        val trackers: HashMap<Int, FocusChangeTracker> = HashMap()
    }
}
