/*
 * Builds a banner view from flow data. The constructor inflates a layout chosen by banner type.
 * Loading reports start, fills text and images, wires the call-to-action click, binds the view and
 * reports finish. Start and finish go to the inherited load listener, and the binding runs
 * synchronously between the two reports.
 */
package flow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.data.FlowMsg;
import com.lanbelor.ads.impl.R;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.AdUtils;

import controller.AdController2;
import app.context.ImpressionTracker;

public final class FlowBannerAd extends FlowAd {

    public View bannerView;

    public FlowBannerAd(AdController2 controller, FlowAdData flowData) {
        super(controller, flowData);
        AdLog.d("FlowBannerAd initAd");

        // banner type 1003 uses the 250 layout, every other type the 50 one
        final int resId;
        switch (bannerType) {
            case 1001:
            default:
                resId = R.layout._default_flow_banner_ad_layout_50;
                break;
            case 1003:
                resId = R.layout._default_flow_banner_ad_layout_250;
                break;
        }
        // Inflated with no parent, so the view stays detached until bound. loadAd looks up all its
        // children from this view.
        bannerView = LayoutInflater.from(getContext()).inflate(resId, null, false);

        AdLog.log("FlowBannerAd placementId = " + placementId);
    }

    @Override
    public final void loadAd() {
        AdLog.d("FlowBannerAd loadAd");
        loadListener.onStart(this);

        final ImageView iconIv = bannerView.findViewById(R.id.mFlowBannerIconIv);
        final TextView titleTv = bannerView.findViewById(R.id.mFlowBannerTitleTv);
        final TextView descTv = bannerView.findViewById(R.id.mFlowBannerDescTv);
        final TextView ctaTv = bannerView.findViewById(R.id.mFlowBannerCtaTv);

        final ImageView mainIv = bannerView.findViewById(R.id.mFlowBannerMainIv);


        final FlowAdData flowAdData = this.flowData;
        final FlowMsg fullMsg = AdUtils.getFlowMsg(flowAdData);

        // A null message leaves the three text views at their layout defaults, while the images
        // are still requested.
        if (fullMsg != null) {
            titleTv.setText(fullMsg.getTitle());
            descTv.setText(fullMsg.getDesc());
            ctaTv.setText(fullMsg.getCallToAction());
        }

        ImpressionTracker.loadImage(bannerView, iconIv, flowAdData.getIconImg());
        // Only the main image view is checked for null; the icon and text views are used without a
        // check.
        if (mainIv != null) {

            ImpressionTracker.loadImage(bannerView, mainIv, flowAdData.getMainImg());
        }

        // notifyClick
        ctaTv.setOnClickListener(v -> {
            // Records the click with the button and whether the banner and all its ancestors are
            // currently visible.
            collectClick(v, "click_btn_call_to_action", bannerView.isShown());
        });

        // ad loaded
        bindView(bannerView);
        // Finish is reported only after the view is bound, so listeners see a bound banner.
        loadListener.onFinish(this);
    }
}
