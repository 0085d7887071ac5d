/*
 * Shows a full-screen interstitial ad from a FlowAdData passed in the launching intent, rendering
 * it either as a web page in a FlowWebView or as native image-and-text views filled from that
 * data. onCreate reads the data and a broadcast identifier, builds the content inside the
 * adContentView container, wires the close button and call-to-action to InterstitialClickListener,
 * and then sends a local "show" broadcast. Every finish() sends a "dismiss" broadcast. Both
 * broadcasts carry the identifier, so onCreate has to read it before either is sent.
 */
package com.lanbelor.ads.interstitial.flow

import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.flow.interstitial.InterstitialClickListener
import com.google.firebase.messaging.w_2
import com.lanbelor.ads.data.FlowAdData
import com.lanbelor.ads.impl.R
import com.lanbelor.ads.utils.AdLinkUtils
import flow.FragmentClickAction
import image.ImageLoader
import webview.FlowWebView

class FlowInterstitialActivity : Activity() {
    @JvmField var adData: FlowAdData? = null
    var adContainer: RelativeLayout? = null
    /**
     * Stays -1 when the intent has no identifier extra, and is then broadcast as -1.
     */
    var broadcastIdentifier = -1L
    /**
     * Delivers in-process only, through LocalBroadcastManager, with the identifier attached under
     * the same key the launching intent uses.
     */
    fun sendFlowBroadcast(action: String) {
        val intent = Intent(action)
        intent.putExtra("flow_broadcast_identifier", broadcastIdentifier)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * The dismiss broadcast follows super.finish(), so it also fires when onCreate bails out on
     * missing data.
     */
    override fun finish() {
        super.finish()
        sendFlowBroadcast("com.renrafen.action.interstitial.dismiss")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout._default_flow_intersitial_ad_layout)
        if (intent != null) {
            adData = intent.getParcelableExtra("key_flow_data")
            broadcastIdentifier = intent.getLongExtra("flow_broadcast_identifier", -1L)
        }
        // Covers both a null intent and a missing extra; the early return skips the show
        // broadcast, while finish() still reports dismiss.
        if (adData == null) {
            finish()
            return
        }
        adContainer = findViewById(R.id.adContentView)
        val mFlowInterstitialAdCloseIv = findViewById<View>(R.id.mFlowInterstitialAdCloseIv) as ImageView
        mFlowInterstitialAdCloseIv.setOnClickListener(InterstitialClickListener(this,0))
        if (FlowAdData.isWebAd(adData!!)) {
            val webviewContext = MutableContextWrapper(applicationContext)
            val adFlowWebView = FlowWebView(webviewContext)
            adFlowWebView.setWebViewClient(FragmentClickAction(this,1))
            // -1 is MATCH_PARENT for both width and height, so the web view fills the container.
            adContainer!!.addView(adFlowWebView, RelativeLayout.LayoutParams(-1, -1))
            adFlowWebView.loadUrl(adData!!.webAdUrl)
        } else if (FlowAdData.isSourceSetAd(adData!!)) {
            val layoutInflater = LayoutInflater.from(applicationContext)
            // Inflated without a parent and attached on the next line; the activity-level
            // findViewById calls below only find these views because they are already in its
            // hierarchy.
            val rootView = layoutInflater.inflate(R.layout._default_flow_intersitial_ad_content, null)
            adContainer!!.addView(rootView, RelativeLayout.LayoutParams(-1, -1))
            val flowInterstitialAdBigImgIv = findViewById<ImageView>(R.id.mFlowInterstitialAdBigImgIv)
            val flowInterstitialAdIconIv = findViewById<ImageView>(R.id.mFlowInterstitialAdIconIv)
            val flowInterstitialAdTitleTv = findViewById<TextView>(R.id.mFlowInterstitialAdTitleTv)
            val flowInterstitialAdDescTv = findViewById<TextView>(R.id.mFlowInterstitialAdDescTv)
            val flowInterstitialAdCtaTv = findViewById<TextView>(R.id.mFlowInterstitialAdCtaTv)
            val flowInterstitialBgIv = findViewById<ImageView>(R.id.mFlowInterstitialBgIv)
            flowInterstitialAdBigImgIv.post(w_2(flowInterstitialAdBigImgIv,5))
            val flowMsg = AdLinkUtils.pickFlowMsg(adData!!)
            // When no message is picked, the title, description and call-to-action keep whatever
            // text the content layout defines.
            if (flowMsg != null) {
                flowInterstitialAdTitleTv.text = flowMsg.title
                flowInterstitialAdDescTv.text = flowMsg.desc
                flowInterstitialAdCtaTv.text = flowMsg.callToAction
            }
            flowInterstitialAdCtaTv.setOnClickListener(InterstitialClickListener(this,1))
            ImageLoader.loadImageInto(this, flowInterstitialBgIv, adData!!.backgroundImg)
            ImageLoader.loadImageInto(this, flowInterstitialAdIconIv, adData!!.iconImg)
            ImageLoader.loadImageInto(this, flowInterstitialAdBigImgIv, adData!!.mainImg)
        } else {
            finish()
        }
        sendFlowBroadcast("com.renrafen.action.interstitial.show")
    }

    override fun onPause() {
        // Zero resource ids mean no transition animation when the activity leaves the foreground.
        overridePendingTransition(DEFAULT_INT, DEFAULT_INT)
        super.onPause()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
