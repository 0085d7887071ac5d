/*
 * Relays the four MultiInitCallback events to the listener stored in an AdConfig, dropping each
 * event while that listener is null, and registers platform items into the same config's entries
 * map. The no-arg constructor builds a fresh config with a fixed app id and test mode off. The
 * other constructor adopts a caller's config, so several routers can share one state.
 */
package app.ads.platform;

import app.init.InitError;
import app.init.MultiInitCallback;

import java.util.ArrayList;

/**
 * 回调管理器
 */
public final class CallbackRouter implements MultiInitCallback {
    public final AdConfig state;

    public CallbackRouter() {
        this.state = new AdConfig();
        this.state.appId = "60230";
        this.state.testMode = false;
    }

    @Override
    public void onDataLoaded(ArrayList pendingData, ArrayList failedProviders, ArrayList successProviders) {
        if (this.state.listener != null) {
            this.state.listener.onDataLoaded(pendingData, failedProviders, successProviders);
        }
    }

    @Override
    public void onError(int code, InitError error) {
        if (this.state.listener != null) {
            this.state.listener.onError(code, error);
        }
    }

    @Override
    public void onSuccess() {
        if (this.state.listener != null) {
            this.state.listener.onSuccess();
        }
    }

    @Override
    public void onStateChanged(int status) {
        if (this.state.listener != null) {
            this.state.listener.onStateChanged(status);
        }
    }

    /**
     * Each item is stored under two integer keys, its platform id and its ad type. A key already
     * present keeps its first item, so a later item that shares either number is not stored.
     */
    public void registerItem(AbstractAdPlatform item) {
        int firstKey = item.getPlatformId();
        if (!this.state.entries.containsKey(firstKey)) {
            this.state.entries.put(firstKey, item);
        }
        int secondKey = item.getAdType();
        if (!this.state.entries.containsKey(secondKey)) {
            this.state.entries.put(secondKey, item);
        }
    }

    public CallbackRouter(AdConfig state) {
        this.state = state;
    }
}
