/*
 * Full-screen interstitial that renders the SimpleAdData passed in its launch intent and reports
 * what happens through local broadcasts. onCreate reads the ad and an optional broadcast
 * identifier, binds the views, renders through updateContent and then sends SHOW. updateContent
 * picks a picture or text style from hasPic, styles the button, fills the background and swaps the
 * matching fragment into containerView. A click on the root or the action button opens the click
 * URL and sends CLICK; the close button calls finish, which sends CLOSE. Each broadcast carries
 * the identifier, so a receiver can tell which ad it belongs to.
 */
package com.lanbelor.ads.avazusdk.interstitial

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanbelor.ads.avazusdk.R
import com.lanbelor.ads.avazusdk.data.SimpleAdData
import image.ImageLoadOptions
import listener.InterstitialTouchListener
import loader.ImageLoader
import landavik.click.WebClickHandler

/**
 * Full-screen interstitial for a [SimpleAdData]; reports show, click and close through local broadcasts.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
open class InterstitialActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set once in onCreate; updateContent and onClick read it, so they must not run before
     * onCreate.
     */
    lateinit var adData: SimpleAdData
    @JvmField
    var broadcastIdentifier: String? = null

    lateinit var rootView: FrameLayout
    lateinit var bgView: ImageView
    lateinit var closeView: ImageView
    lateinit var actionView: TextView

    /**
     * Final, so subclasses keep this order: adData and the lateinit views must be set before
     * updateContent reads them. The !! below throws if the intent has no KEY_DATA parcelable.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial)

        adData = intent.getParcelableExtra<SimpleAdData>("KEY_DATA")!!
        broadcastIdentifier = intent.getStringExtra("KEY_BROADCAST_IDENTIFIER")

        rootView = findViewById(R.id.rootView)
        bgView = findViewById(R.id.bgView)
        closeView = findViewById(R.id.closeView)
        actionView = findViewById(R.id.actionView)

        rootView.setOnClickListener(this)
        closeView.setOnClickListener(this)
        actionView.setOnClickListener(this)

        closeView.setOnTouchListener(InterstitialTouchListener(this, 2))

        updateContent()
        // SHOW is sent once per onCreate, after the content is built; onNewIntent re-renders
        // without sending it again.
        sendInterstitialBroadcast("LANDAVIK_INTERSTITIAL_COM.AMBER.ACTION.SHOW")
    }

    /**
     * Rebuilds from the adData read in onCreate; the new intent's extras are not read here.
     */
    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateContent()
    }

    /**
     * Picture ads get a blue button with white text and an image background: the small picture
     * with rounded corners when there is no large picture, otherwise the large picture. Text ads
     * get a white button with black text on a plain dark background.
     */
    fun updateContent() {
        actionView.text = adData.actionText

        val fragment = when {
            adData.hasPic() -> {
                actionView.setBackgroundResource(R.drawable.bg_btn_blue_selector)
                actionView.setTextColor(ContextCompat.getColor(this, R.color.white))

                if (TextUtils.isEmpty(adData.adLargePic)) {
                    val options = ImageLoadOptions()
                    options.cornerRadius = 25
                    options.cornerType = 1
                    // OR keeps whatever flags the options already had and adds the bit with value
                    // 8.
                    options.flags = options.flags or 8
                    ImageLoader.load(host = this, view = bgView, url = adData.adSmallPic, options = options)
                } else {
                    // The result of the gif check is not used.
                    adData.adLargePic.lowercase().endsWith(".gif")
                    ImageLoader.load(host = this, view = bgView, url = adData.adLargePic)
                }
                InterstitialPicFragment.newInstance(adData)
            }
            else -> {
                actionView.setBackgroundResource(R.drawable.bg_btn_white_selector)
                actionView.setTextColor(ContextCompat.getColor(this, R.color.black))
                // 0xFF252C2E is beyond Int range, so Kotlin types it as Long; toInt() keeps the
                // same 32 bits as the ARGB colour int.
                bgView.setBackgroundColor(0xFF252C2E.toInt())

                InterstitialTextFragment.newInstance(adData)
            }
        }
        // replace drops any fragment already in containerView, so a second updateContent swaps the
        // fragment instead of stacking another. commit is asynchronous, so the fragment is
        // attached later.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerView, fragment)
            .commit()
    }

    /**
     * The root and the action button act the same way: open the click URL and send CLICK. The
     * close button only finishes.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeView -> {
                finish()
            }
            R.id.rootView -> {
                WebClickHandler(this).openClickUrl(adData.clickUrl)
                sendInterstitialBroadcast("LANDAVIK_INTERSTITIAL_COM.AMBER.ACTION.CLICK")
            }
            R.id.actionView -> {
                WebClickHandler(this).openClickUrl(adData.clickUrl)
                sendInterstitialBroadcast("LANDAVIK_INTERSTITIAL_COM.AMBER.ACTION.CLICK")
            }
        }
    }

    /**
     * Final, so every path that ends the activity through finish sends CLOSE, after super.finish()
     * has run.
     */
    final override fun finish() {
        super.finish()
        sendInterstitialBroadcast("LANDAVIK_INTERSTITIAL_COM.AMBER.ACTION.CLOSE")
    }

    /**
     * The broadcast stays inside this app's process; receivers match on the action string and read
     * the identifier extra.
     */
    fun sendInterstitialBroadcast(action: String) {
        val intent = Intent(action)
        intent.putExtra("LANDAVIK_INTERSTITIAL_BROADCAST_IDENTIFIER", broadcastIdentifier)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

}
