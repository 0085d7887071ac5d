/*
 * Base for a flow ad built on a controller and carrying flow data; subclasses supply loading.
 */
package flow;

import com.lanbelor.ads.data.FlowAdData;

import base.AdBase;
import controller.AdController2;

public abstract class FlowAd extends AdBase {

    public final FlowAdData flowData;

    public FlowAd(AdController2 controller, FlowAdData flowData) {
        super(controller);
        this.flowData = flowData;
    }

    public abstract void loadAd();
}
