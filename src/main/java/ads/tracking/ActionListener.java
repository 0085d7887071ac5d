/*
 * Base for listeners that act on one direction of the ad lifecycle: the constructor rejects any
 * Action but IN or OUT with IllegalArgumentException, and the request, sent, destroyed and cleared
 * callbacks are final no-ops, so subclasses only handle ad-level events.
 */
package ads.tracking;

import com.lanbelor.ads.ad.listener.delegate.core.Action;

import ads.common.AdChain;
import ads.config.FallbackAdConfig;
import ad.interaction.AdInteractionListener;
import ads.request.AdRequestEvent;

/**
 * <p>按{@link Action}区分回调方向的监听基类，请求与销毁相关回调统一为空实现</p>
 */
public abstract class ActionListener implements AdInteractionListener {
    public final Action action;

    public ActionListener(Action action) {
        this.action = action;
        if (action != Action.IN && action != Action.OUT) {
            throw new IllegalArgumentException("Action must be IN or OUT.");
        }
    }

    @Override
    public final void onAdRequestSent(AdRequestEvent event, FallbackAdConfig config) {
    }

    @Override
    public final void onAdRequested(AdRequestEvent event, FallbackAdConfig config) {
    }

    /**
     * Unlike the final no-ops this can be overridden; AdLogListener logs chain runs here.
     */
    @Override
    public void onAdChainRun(AdChain chain) {

    }

    @Override
    public final void onAdDestroyed() {
    }

    /** A request-level error: reaches no tracker (like the other request callbacks). */
    @Override
    public void onAdError(ad.error.AdErrorEvent error) {
    }

    @Override
    public final void onAdCleared() {

    }
}
