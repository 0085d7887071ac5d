/*
 * Wires a Config and a TtsManager together: the constructor writes the app key into the config and
 * installs a new Session as the tracker's initListener, and shutdown stops the tracker.
 */
package app.sdk;

import android.content.Context;

import java.lang.ref.WeakReference;

import config.Config;

import app.sdk.track.Session;
import app.sdk.track.TtsManager;

public final class SdkManager {

    public static SdkManager instance;
    public final Config config;
    public final TtsManager tracker;
    /**
     * Held weakly, so the manager does not keep the context from being garbage collected.
     */
    public final WeakReference<Context> contextRef;

    public SdkManager(Context context, String appKey, Config clientConfig, TtsManager tracker) {
        this.config = clientConfig;
        this.tracker = tracker;
        this.contextRef = new WeakReference<>(context);

        Session session = new Session();
        config.appKey = appKey;
        tracker.initListener = session;
    }

    public final void shutdown() {
        tracker.stop();
    }
}
