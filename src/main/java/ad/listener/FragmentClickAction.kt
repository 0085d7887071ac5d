package ad.listener

import ad.impression.AdEventListener
import android.view.View
import viewtracker.AdViewHolder

/**
 * The click task of the container a parallel loader shows ([kind] 0: [owner] is the
 * [ParallelAdLoader], [holder] the tracker that watches its container): a tap is reported as a
 * click on the ad the loader shows; the tracker performs no click itself.
 */
class FragmentClickAction(val kind: Int, val owner: Any, val holder: AdViewHolder) : AdEventListener {
    override fun onAction() {
        val loader = owner as ParallelAdLoader
        loader.callback?.onAdClicked(loader.activeAd)
    }

    override fun isEnabled(): Boolean = false

    override fun onStart() {}

    override fun onStop() {}

    override fun onViewReady(view: View) {}
}
