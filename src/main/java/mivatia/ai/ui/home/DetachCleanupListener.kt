/*
 * When the ad container's view detaches, clears the AdTag listener and, for an AdLayoutListener,
 * its container and recyclerView references. Attaching does nothing.
 */
package mivatia.ai.ui.home

import android.view.View
import app.chat.ads.AdLayoutListener
import nativead.AdTag
import mivatia.ai.R
import mivatia.ai.databinding.LayoutAdNativeContanerBinding

class DetachCleanupListener(private val binding: LayoutAdNativeContanerBinding) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        val tag = binding.adContainer.getTag(R.id.ad_tag) as? AdTag ?: return
        (tag.listener as? AdLayoutListener)?.apply {
            container = null
            recyclerView = null
        }
        tag.listener = null
    }
}
