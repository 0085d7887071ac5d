package app.survey

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import mivatia.ai.ui.survey.SurveyActivity

/** Shows the survey page's load progress and title in the survey screen's bar. */
class SurveyWebChromeClient(
    private val activity: SurveyActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.progressBar.run {
            progress = newProgress
            // The bar is shown while the page loads and hidden once it is complete.
            visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        activity.binding.textView.text = title
    }
}
