/*
 * Loads and shows an AppLovin MAX native ad through the shared native ad renderer base.
 * Construction builds a NativeAdBinding, creates a loader for the placement and attaches a
 * NativeAdListener2, which writes the loaded MaxAd back into maxAd. createContentView inflates the
 * layout and wraps it in a MaxNativeAdView. createMediaView then renders maxAd into that view, so
 * it expects both the load and createContentView to have happened first. The binding holds the
 * view holder and ad view that these steps share, and release destroys the loaded ad through the
 * loader.
 */
package app.applovin2

import app.ads.view.AdViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.nativead.NativeAdRenderer as BaseNativeAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.lanbelor.ads.utils.AdLog
import controller.AdController2
import protocol.IDynamicBidExt
import app.ui.ViewUtils

class AppLovinNativeAd2(controller: AdController2) :
    BaseNativeAd(controller) {

    /**
     * Assigned once in init. It is nullable only so that later calls can use safe calls.
     */
    var loader: MaxNativeAdLoader? = null

    /**
     * Null until NativeAdListener2.onNativeAdLoaded stores the ad. render and destroy receive
     * whatever value is here.
     */
    var maxAd: MaxAd? = null

    /**
     * Carries viewHolder and adView from createContentView to createMediaView, and also hands this
     * ad to click binding.
     */
    val binder: NativeAdBinding

    init {
        binder = NativeAdBinding(
            viewBinder,
            controller,
            this
        )
        AdLog.logInfo("AppLovinNativeAd==> init ad")
        val placementId = this.placementId
        AdLog.logInfo("AppLovinNativeAd==>placementId = $placementId")
        loader = MaxNativeAdLoader(placementId, context())
        // The listener keeps a reference to this ad so its callbacks can fill maxAd, the text
        // fields and the URLs.
        loader?.setNativeAdListener(NativeAdListener2(this))

        // The controller must implement IDynamicBidExt, or the cast throws while the ad is being
        // constructed. When the factor is null, no extra parameter is set.
        val eCPM = (controller as IDynamicBidExt).getDynamicBidFactor()
        if (eCPM != null) {
            val doubleValue = eCPM.toDouble()
            // The factor goes in as its double text form, for example 1.5 becomes "1.5".
            loader?.setExtraParameter("jC7Fp", doubleValue.toString())
            AdLog.logConfig(String.format("ApplovinDynamicBid---> Native set eCPM: %f", doubleValue), null)
        }
    }

    /**
     * Creates the view of the ad.
     */
    override fun createContentView(): View {
        val context: Context = context()
        AdLog.logDebug("AppLovinAdRender==>createAdView")
        val inflater = LayoutInflater.from(context)
        val viewBinder = binder.viewBinder
        // Inflating with no parent means the root's layout params from XML are not applied here.
        val view = inflater.inflate(viewBinder.resourceId, null, false)
        viewBinder.apply(view)
        binder.viewHolder = AdViewHolder.create(view, viewBinder)
        val holder = binder.viewHolder!!
        val viewContext = view.context
        // Media and options views are swapped for plain containers that AppLovin fills in
        val mediaLayout = FrameLayout(viewContext)
        ViewUtils.replaceView(holder.mediaView as View?, mediaLayout)
        holder.mediaView = mediaLayout
        val optionsLayout = FrameLayout(viewContext)
        ViewUtils.replaceView(holder.optionsView as View?, optionsLayout)
        holder.optionsView = optionsLayout
        // toViewId turns a missing view's null id into View.NO_ID, so absent views are passed to
        // the MAX binder as NO_ID.
        val adViewBinder = MaxNativeAdViewBinder.Builder(holder.rootView as View)
            .setTitleTextViewId(NativeAdBinding.toViewId((holder.titleView as TextView?)?.id))
            .setBodyTextViewId(NativeAdBinding.toViewId((holder.bodyView as TextView?)?.id))
            .setIconImageViewId(NativeAdBinding.toViewId((holder.iconView as View?)?.id))
            .setMediaContentViewGroupId(NativeAdBinding.toViewId((holder.mediaView as View?)?.id))
            .setCallToActionButtonId(NativeAdBinding.toViewId((holder.callToActionView as TextView?)?.id))
            .setOptionsContentViewGroupId(NativeAdBinding.toViewId((holder.optionsView as View?)?.id))
            .build()
        val adView = MaxNativeAdView(adViewBinder, viewContext)
        // Stored so that createMediaView can render into this same view.
        binder.adView = adView
        return adView
    }


    override fun bindClickViews(
        view: View?,
        list: List<View?>?,
    ) {
        // The list of click views is ignored, and the whole view is bound as one unit.
        binder.bindView(view, this@AppLovinNativeAd2)
    }

    public override fun bindView(view: View?) {
        binder.bindView(view, this@AppLovinNativeAd2)
    }


    override fun createMediaView(view: View?): AdViewHolder? {

        // Uses the maxAd stored by the load listener.
        binder.nativeAd.loader?.render(binder.adView, binder.nativeAd.maxAd)
        // Mode 0 sizes the media container's height from its width after layout. For example, a
        // width of 382 gives a height of 200.
        return binder.viewHolder.apply {
            (this?.mediaView as View?)?.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutChangeListener(
                    this?.mediaView as View,
                    0
                )
            )
        }

    }

    override fun release() {
        loader?.destroy(maxAd)
    }


}
