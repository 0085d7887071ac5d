package click

import ad.impression.AdEventListener
import android.view.View
import com.google.common.reflect.AdClickTracker
import viewtracker.AdViewHolder

/**
 * The task [AdViewHolder.attach] runs for an ad view watched by [detector]: each tap reports a
 * click of the tracker's ad to its listener. It asks for no further view action.
 */
class ViewClickListener(@JvmField val tracker: AdClickTracker, @JvmField val detector: AdViewHolder) : AdEventListener {

    override fun onAction() {
        tracker.listener.onAdClicked(tracker.ad)
    }

    override fun isEnabled(): Boolean = false

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onViewReady(view: View) {
    }
}
