package app.admob.nativead

import android.view.ViewTreeObserver
import com.google.android.gms.ads.nativead.MediaView
import controller.AdController2
import ads.style.ViewBinder
import app.ads.view.AdViewHolder
import app.shared.SharedAdUtils
import app.shared.AdUtils
import com.lanbelor.ads.utils.AdLog

class NativeAdBinder(
    val renderer: ViewBinder?,
    val config: AdController2
) {

    var viewHolder: AdViewHolder? = null

    var adView: NativeAdViewHolder? = null

    /**
     * Binds the assets of the loaded ad to the views of [viewHolder] and registers them with the ad view.
     *
     * @param viewHolder    Holder of the rendered asset views.
     * @param convDatabase  Loaded ad data, nothing is bound when null.
     * @param holder        Holder of the [com.google.android.gms.ads.nativead.NativeAdView].
     */
    fun populateNativeAdView(
        viewHolder: AdViewHolder,
        convDatabase: ConvDatabaseHolder?,
        holder: NativeAdViewHolder?
    ) {
        // Nothing is bound when convDatabase is null. Otherwise holder must be non-null, and
        // convDatabase must be a NativeAdData.
        if (convDatabase != null) {
            holder!!.let {
                val nativeAd = (convDatabase as NativeAdData).nativeAd

                // Register the view used for each individual asset.
                val nativeAdView = it.nativeAdView
                nativeAdView.setNativeAd(nativeAd)

                SharedAdUtils.setText(viewHolder.headlineView, nativeAd.headline)
                nativeAdView.headlineView = viewHolder.headlineView

                SharedAdUtils.setText(viewHolder.bodyView, nativeAd.body)
                nativeAdView.bodyView = viewHolder.bodyView

                SharedAdUtils.setText(viewHolder.callToActionView, nativeAd.callToAction)
                nativeAdView.callToActionView = viewHolder.callToActionView

                // A new MediaView replaces the old one in the layout on every bind.
                // viewHolder.mediaView is updated so the next bind replaces this one rather than a
                // detached view.
                val newMediaView = MediaView(viewHolder.root.context)
                AdUtils.replaceView(viewHolder.mediaView, newMediaView)
                viewHolder.mediaView = newMediaView
                AdLog.logDebug("AdmobAdvancedRender：updateNativeAdView")
                val view: ViewTreeObserver = newMediaView.viewTreeObserver
                val listener = ViewLayoutListener(0, this, newMediaView)

                view.addOnGlobalLayoutListener(listener)
                nativeAdView.mediaView = newMediaView

                val iconView = viewHolder.iconView
                if (iconView != null) {
                    // Clearing first keeps a reused view from showing the previous ad's icon when
                    // this ad has none. The icon view is registered only when an icon exists.
                    iconView.setImageResource(0)

                    val icon = nativeAd.icon
                    if (icon != null) {
                        iconView.setImageDrawable(icon.drawable)
                        nativeAdView.iconView = viewHolder.iconView
                    }
                }
                // setNativeAd runs again after every asset view is assigned, so the registration
                // covers all of them.
                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }


}
