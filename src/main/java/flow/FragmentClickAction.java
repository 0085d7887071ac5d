package flow;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbelor.ads.interstitial.flow.FlowInterstitialActivity;
import com.lanbelor.ads.utils.AdLinkUtils;

/**
 * The WebView client of a flow ad's web page. Kind 1: the web interstitial
 * (FlowInterstitialActivity): a link the user taps in the page is the ad's click, handled as the
 * call-to-action click of the image interstitial (app.flow.interstitial.InterstitialClickListener
 * action 1): the tapped URL is opened with the ad's referrer campaign and the click broadcast is
 * sent. Navigations without a tap (redirects while the page loads) keep loading in the WebView.
 */
public final class FragmentClickAction extends WebViewClient {

    public final Object owner;
    public final int kind;

    public FragmentClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (kind == 1 && request.hasGesture()) {
            FlowInterstitialActivity activity = (FlowInterstitialActivity) owner;
            AdLinkUtils.openLink(activity, request.getUrl().toString(), activity.adData.getReferrerCampaign());
            activity.sendFlowBroadcast("com.renrafen.action.interstitial.click");
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
