/*
 * Click handler for the flow interstitial screen. Depending on the action code fixed at
 * construction, it either opens the ad's jump link and broadcasts the click action, or closes the
 * activity.
 */
package app.flow.interstitial;

import android.view.View;

import com.lanbelor.ads.interstitial.flow.FlowInterstitialActivity;
import com.lanbelor.ads.utils.AdLinkUtils;

public final class InterstitialClickListener implements View.OnClickListener {

    public final int action;
    public final FlowInterstitialActivity activity;

    public InterstitialClickListener(FlowInterstitialActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // The default label falls through into case 1. Any action other than 0 therefore opens
            // the link and sends the click broadcast, while 0 only finishes the activity.
            default:
            case 1:
                AdLinkUtils.openLink(activity, activity.adData.getJumpLink(), activity.adData.getReferrerCampaign());
                activity.sendFlowBroadcast("com.renrafen.action.interstitial.click");
                break;

            case 0:
                activity.finish();
                break;
        }
    }
}
