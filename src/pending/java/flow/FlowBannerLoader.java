/*
 * Loads a flow banner after three checks in order: the placement id, the flow data, then network
 * availability. The first check that fails sends an error through the dispatcher and stops the
 * load. Otherwise the data selects either the web-ad holder or the source-set banner. If neither
 * applies, an error is reported; if one does, loading is delegated to it.
 */
package flow;

import android.text.TextUtils;

import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.AdUtils;

import ads.config.BannerConfig;
import app.ads.error.AdError2;
import ads.manager.AdRequestManager;
import app.ads.wrapper.AbstractAdHolder;

public final class FlowBannerLoader extends AbstractAdHolder {

    public final FlowAdData flowData;

    public FlowBannerLoader(AdRequestManager manager, BannerConfig config) {
        super(manager, config);
        // The payload is cast on construction, so a payload of another type throws here. A null
        // payload passes and is caught in loadAd.
        this.flowData = (FlowAdData) config.payload;
    }

    @Override
    public final void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            AdLog.e("flow placementId is null");
            dispatcher.onError(this, AdError2.create(this, "placementId is null"));
            return;
        }
        final FlowAdData flowAdData = this.flowData;
        if (flowAdData == null) {
            AdLog.e("flow ad data is null");
            dispatcher.onError(this, AdError2.create(this, "FlowAdData is null"));
            return;
        }
        if (!AdUtils.isNetworkAvailable(manager.getContext())) {
            final String msg = "the network is unavailable";
            AdLog.e(msg);
            dispatcher.onError(this, AdError2.create(this, msg));
            return;
        }
        FlowAd adWrapper = null;

        // The web check runs first, so data matching both kinds goes to the web holder.
        if (FlowAdData.isWebAd(flowAdData)) {
            adWrapper = new ConvDatabaseHolder(this, flowAdData);
        } else if (FlowAdData.isSourceSetAd(flowAdData)) {
            adWrapper = new FlowBannerAd(this, flowAdData);
        }
        if (adWrapper == null) {
            dispatcher.onError(this, AdError2.create(this, "FlowBannerAd is null."));
            return;
        }

        adWrapper.loadAd();
    }
}
