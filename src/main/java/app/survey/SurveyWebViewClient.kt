/*
 * Keeps survey pages inside the WebView and mirrors page state into the survey screen: the page
 * title as text, and a back icon shown only when there is history.
 */
package app.survey

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import mivatia.ai.ui.survey.SurveyActivity

class SurveyWebViewClient(
    private val activity: SurveyActivity
) : WebViewClient() {
    override fun
                shouldOverrideUrlLoading(
        view: WebView, request:     WebResourceRequest?): Boolean {
        // A request with a URL is loaded in this view and true is returned. With a null request or
        // URL, super's result is returned without loading anything.
        return request?.url?.toString().also {
            view.loadUrl(it ?: return super
                .shouldOverrideUrlLoading(view, request))
        } != null
    }

    override fun
                shouldInterceptRequest(
        view:    WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view,
            request)
    }

    override fun
                onPageStarted(
        view:    WebView?,
        url:     String?,
        favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.run {
            textView.text = view?.title }
    }

    override fun
                onPageFinished(view: WebView?,
                               url:  String?) {
        super.onPageFinished(view, url)
        activity.binding.run {
            textView.text = view?.title
            // The `true ==` check makes a null view count as having no history, and INVISIBLE
            // keeps the icon's space in the layout.
            imageView.visibility = if (true == view?.canGoBack())
                View.VISIBLE else View.INVISIBLE
        }
    }
}
