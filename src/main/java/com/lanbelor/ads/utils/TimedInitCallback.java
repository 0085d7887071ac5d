/*
 * Times one SDK's initialisation: onSuccess records the start, and each later success or error
 * logs the elapsed milliseconds with platform and name through AdSdkInitializer, then forwards to
 * the shared InitResultCollector.
 */
package com.lanbelor.ads.utils;

import app.init.InitError;
import app.init.InitListener;

public final class TimedInitCallback implements InitListener {

    public long startTime;
    public final AdSdkInitializer outer;
    public final int index;
    public final String name;
    public final InitResultCollector callback;

    public TimedInitCallback(AdSdkInitializer outer, int index, String name, InitResultCollector collector) {
        this.outer = outer;
        this.index = index;
        this.name = name;
        this.callback = collector;
    }

    @Override
    public void onSuccess() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStateChanged(int platform) {
        // If onSuccess never ran, startTime is 0 and the logged cost is the whole epoch time in
        // milliseconds.
        String infoText = String.format("%d %s onInitSuccess cost %d ms.", platform, name, System.currentTimeMillis() - startTime);
        AdSdkInitializer.logInitIfMainProcess(outer, index, infoText);
        callback.onStateChanged(platform);
    }

    @Override
    public void onError(int platform, InitError error) {
        // error must be non-null, as its toString is called before forwarding.
        String infoText = String.format("%d %s onInitFailure cost %d ms ==> %s.", platform, name, System.currentTimeMillis() - startTime, error.toString());
        AdSdkInitializer.logInitIfMainProcess(outer, index, infoText);
        callback.onError(platform, error);
    }
}
