/*
 * Renders a small-text banner ad into an AdView and runs its lifecycle as a state machine over the
 * codes 0 to 3 listed on state. Moving from 0 to 1 posts a listener notification and starts a
 * config request that uses this renderer's BannerAdCallback. Moving from 1 to 2 posts a second
 * notification. Moving to 3 from any earlier state clears the AdView. createView builds the ad
 * layout from adData, which must be assigned before createView or onClick run. A click opens the
 * click URL and posts a third notification. All notifications and error reports run on EXECUTOR
 * rather than on the caller's thread.
 */
package app.ads.banner

import app.ads.ConfigRequest
import landavik.click.AdExecutors.EXECUTOR
import landavik.click.DensityUtils
import landavik.click.SdkLogger
import landavik.click.WebClickHandler
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanbelor.ads.avazusdk.R
import com.lanbelor.ads.avazusdk.banner.AdSize
import com.lanbelor.ads.avazusdk.banner.AdView
import com.lanbelor.ads.avazusdk.base.AdError
import com.lanbelor.ads.avazusdk.base.AdListener
import com.lanbelor.ads.avazusdk.data.SimpleAdData
import imageimpl.DefaultImageEngine as ImageEngineImpl
import app.context.ImpressionTracker.Companion.mEngine
import tasks.AdsGlobalReportTask

class BannerAdRenderer(context: Context, adView: AdView, adSize: AdSize?) : View.OnClickListener {

    val context: Context
    /**
     * Built with this renderer and passed to ConfigRequest on the move from 0 to 1.
     */
    val callback = BannerAdCallback(this)
    val adView: AdView
    @JvmField
    val adSize: AdSize
    // 0 = init, 1 = loading, 2 = loaded, 3 = destroyed
    var state: Int
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * createView and onClick depend on the data being set first.
     */
    lateinit var adData: SimpleAdData

    var listener: AdListener? = null

    init {
        // A null size throws IllegalArgumentException, and any size other than the two banner
        // heights throws UnsupportedOperationException, so a constructed renderer always has one
        // of those two.
        if (adSize == null) {
            throw IllegalArgumentException("AdSize must be not null.")
        }
        if (adSize != AdSize.BANNER_HEIGHT_50 && adSize != AdSize.BANNER_HEIGHT_250) {
            throw UnsupportedOperationException("Only support BANNER_HEIGHT_50,BANNER_HEIGHT_250")
        }
        // An Activity is swapped for its application context, so the renderer never keeps a
        // reference to the Activity itself.
        this.context = if (context is Activity) context.applicationContext else context
        this.adView = adView
        this.adSize = adSize
        this.state = 0
    }

    /**
     * Synchronized so that reads and writes of state do not interleave across threads. Pairs not
     * listed are ignored; for example, 2 to 1 leaves state at 2. Moving from 1 back to 0 posts no
     * notification, and 3 accepts no further moves.
     */
    @Synchronized
    fun transition(newState: Int) {
        when (state) {
            0 -> when (newState) {
                1 -> {
                    // State is set before the request starts, so a transition call coming back
                    // from the callback finds state 1 rather than 0.
                    state = 1
                    EXECUTOR.execute(AdListenerNotifier(this, 0))
                    ConfigRequest.requestConfig(context, adView.appId, adView.placementId, callback)
                }
                3 -> {
                    adView.removeAllViews()
                    state = 3
                }
            }
            1 -> when (newState) {
                0 -> state = 0
                2 -> {
                    state = 2
                    EXECUTOR.execute(AdListenerNotifier(this, 1))
                }
                3 -> {
                    adView.removeAllViews()
                    state = 3
                }
            }
            2 -> when (newState) {
                3 -> {
                    adView.removeAllViews()
                    state = 3
                }
            }
            3 -> SdkLogger.logConfig("FlowInterstitial destroyed. Ignoring all requests.")
            else -> {
            }
        }
    }

    fun onError(error: AdError?) {
        // The report is posted to the executor with code 12, together with this renderer and the
        // error, which may be null.
        EXECUTOR.execute(AdsGlobalReportTask(12, this, error))
    }

    /** The name BannerAdCallback reports errors under (same as onError). */
    fun notifyError(error: AdError?) = onError(error)

    /** The names the render task (i0_2 kind 28) uses: the text view, the state move. */
    fun createTextView(isBind: Boolean): View? = createView(isBind)

    fun updateState(newState: Int) = transition(newState)

    fun createView(isBind: Boolean): View? {
        val ctx = context
        val adView = LayoutInflater.from(ctx).inflate(R.layout.view_style_banner_small_text, null)
        val action = adView.findViewById<TextView>(R.id.actionView)
        action.text = adData.actionText
        action.setOnClickListener(this)
        val iconView = adView.findViewById<ImageView>(R.id.iconView)
        val textContainer = adView.findViewById<LinearLayout>(R.id.textContentView)
        val titleView = adView.findViewById<TextView>(R.id.titleView)
        val bodyView = adView.findViewById<TextView>(R.id.descView)
        // The margin params are changed in place before the view is returned, so the new left
        // margin takes effect at the first layout.
        val textLayoutParams = textContainer.layoutParams as ViewGroup.MarginLayoutParams
        // With no icon, the icon view is hidden and the text moves in to 20dp. With an icon, it is
        // loaded through mEngine and the text sits at 10dp.
        if (TextUtils.isEmpty(adData.adIcon)) {
            iconView.visibility = View.GONE
            textLayoutParams.leftMargin = DensityUtils.dpToPx(ctx, 20f)
        } else {
            iconView.visibility = View.VISIBLE
            (mEngine as ImageEngineImpl).loadImage(ctx, iconView, adData.adIcon, null)
            textLayoutParams.leftMargin = DensityUtils.dpToPx(ctx, 10f)
        }
        // With no description, the title may use 2 lines and the body is hidden. Otherwise the
        // title is limited to 1 line and the body shows the description.
        if (TextUtils.isEmpty(adData.adDesc)) {
            titleView.maxLines = 2
            bodyView.visibility = View.GONE
        } else {
            titleView.maxLines = 1
            bodyView.visibility = View.VISIBLE
            bodyView.text = adData.adDesc
        }
        titleView.text = adData.adTitle
        // The ad marker is shown only when isBind is true.
        adView.findViewById<View>(R.id.adIconView).visibility = if (isBind) View.VISIBLE else View.GONE
        return adView
    }

    /**
     * Only the action view has this listener. Each click opens the URL and posts notification code
     * 2, with no check on the current state.
     */
    override fun onClick(view: View?) {
        val intent = WebClickHandler(context)
        intent.openClickUrl(adData.clickUrl)
        EXECUTOR.execute(AdListenerNotifier(this, 2))
    }
}
