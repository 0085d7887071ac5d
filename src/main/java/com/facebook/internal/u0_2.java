package com.facebook.internal;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import landavik.click.WebClickHandler;

/**
 * The app's merged WebView client (R8 name in Facebook's package). Kind 2: the client of the
 * off-screen WebView that follows a Landavik ad click's redirects ({@link WebClickHandler}): a
 * redirect to a store link is opened in the Play Store instead of being loaded, every other URL
 * keeps loading in the WebView.
 */
public final class u0_2 extends WebViewClient {

    public final Object owner;

    public final int kind;

    public u0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 2: {
                WebClickHandler handler = (WebClickHandler) owner;
                if (WebClickHandler.isMarketUrl(url)) {
                    handler.openInStore(url);
                    return true;
                }
                return false;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 2:
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
