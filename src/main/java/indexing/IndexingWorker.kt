package indexing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import appevents.AppEventUtils
import com.android.billingclient.api.i0_2
import observer.ViewTraversal
import org.json.JSONArray
import java.lang.ref.WeakReference

/**
 * Indexes the views of one activity while app indexing is on: start() runs process() (i0_2 kind 6)
 * now and every [INTERVAL_MS]; process() records the texts of the activity's views.
 */
class IndexingWorker(activity: Activity) {
    @JvmField
    val activityReference = WeakReference(activity)

    private val handler = Handler(Looper.getMainLooper())
    private val task = i0_2(this, 6)

    /** The texts of the views seen by the last process() run (null before the first). */
    @Volatile
    var lastViewTree: String? = null
        private set

    fun start() {
        handler.removeCallbacks(repeat)
        handler.post(repeat)
    }

    fun stop() {
        handler.removeCallbacks(repeat)
    }

    private val repeat = object : Runnable {
        override fun run() {
            task.run()
            if (AppIndexingManager.isAppIndexingEnabled.get()) {
                handler.postDelayed(this, INTERVAL_MS)
            }
        }
    }

    fun process() {
        val root = AppEventUtils.getRootView(activityReference.get()) ?: return
        val texts = JSONArray()
        for (view in ViewTraversal.collectViews(root)) {
            val text = ViewTraversal.textOf(view)
            if (text.isNotEmpty()) texts.put(text)
        }
        lastViewTree = texts.toString()
    }

    companion object {
        const val INTERVAL_MS = 1000L
    }
}
