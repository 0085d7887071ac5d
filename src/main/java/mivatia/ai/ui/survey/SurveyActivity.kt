/*
 * Shows a web page in a WebView, using a link passed in the intent, optionally with the device id
 * appended to it. onCreate reads the extras, styles the status and navigation bars, configures the
 * WebView's settings and clients, loads the link and attaches click listeners to two images.
 * dispatchBackPressed reads blockBack, which onCreate resets to false. While it stays false, a
 * back press first steps back through the page history and only then falls through to the base
 * activity's handling.
 */
package mivatia.ai.ui.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import com.renrafen.lib.device.DeviceId
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.survey.SurveyBarConfigurator
import app.survey.SurveyClickListener
import app.survey.SurveyWebChromeClient
import app.survey.SurveyWebViewClient
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivitySurveyBinding

class SurveyActivity : MivaTiaBaseActivity<ActivitySurveyBinding>() {

    companion object {
        /** Intent that opens [link] in this screen; [addUid] appends the device id to the link. */
        @JvmStatic
        fun newIntent(context: Context, link: String, addUid: Boolean): Intent =
            Intent(context, SurveyActivity::class.java)
                .putExtra("arg_link", link)
                .putExtra("arg_add_uid", addUid)

        /**
         * Returns the same Intent as newIntent without starting anything, so the caller still has
         * to pass it to startActivity.
         */
        @JvmStatic
        fun open(context: Context, link: String, addUid: Boolean): Intent = newIntent(context, link, addUid)
    }

    /**
     * Holds the final address after the optional device id suffix and is loaded once in onCreate.
     */
    var url: String? = null
    /**
     * When true, back presses skip the web history and go straight to super.dispatchBackPressed.
     */
    var blockBack = false

    override fun dispatchBackPressed() {
        if (blockBack.not() && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.dispatchBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = intent?.getStringExtra("arg_link")
        // The id is appended with plain concatenation, so the link must already end with whatever
        // the page expects before it; for example "…?uid=" becomes "…?uid=<id>".
        if (intent.getBooleanExtra("arg_add_uid", false)) {
            url += DeviceId.getDeviceId(this)
        }

        statusBar(SurveyBarConfigurator(this, 0))
        navigationBar(SurveyBarConfigurator(this, 1))

        blockBack = false

        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden; a wide viewport with overview mode scales wide pages down to the screen width.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            setSupportZoom(true)
            setDisplayZoomControls(false)

            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadWithOverviewMode = true
        }

        // The clients are set before loadUrl so that the first load already goes through them.
        binding.webView.apply {
            webViewClient = SurveyWebViewClient(this@SurveyActivity)
            webChromeClient = SurveyWebChromeClient(this@SurveyActivity)
        }

        // If the intent carried no link, nothing is loaded.
        url?.let { binding.webView.loadUrl(it) }

        binding.imageView.setOnClickListener(SurveyClickListener(this, 0))
        binding.secondImageView.setOnClickListener(
            SurveyClickListener(
                this,
                1
            )
        )

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
