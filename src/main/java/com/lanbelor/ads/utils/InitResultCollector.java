/*
 * Aggregates per-platform init results for one batch and reports once expectedCount results have
 * arrived. Each success or error is appended to the lists, forwarded to the wrapped callback and
 * counted; onSuccess reports at once when zero results are expected. The final onDataLoaded logs
 * through AdSdkInitializer and hands the three lists to the callback.
 */
package com.lanbelor.ads.utils;

import app.init.InitError;
import app.init.InitListener;
import app.init.MultiInitCallback;

import java.util.ArrayList;

public final class InitResultCollector implements MultiInitCallback, InitListener {

    public final int initId;
    public final AdSdkInitializer outer;

    public int completedCount;
    public final int expectedCount;

    /**
     * Raw lists: successIds and failedIds hold boxed platform ints and failures holds InitError
     * objects, in arrival order.
     */
    public final ArrayList successIds;
    public final ArrayList failedIds;
    public final ArrayList failures;

    public final MultiInitCallback callback;

    public InitResultCollector(AdSdkInitializer outer, int initId, int expectedCount, MultiInitCallback callback) {
        this.outer = outer;
        completedCount = 0;
        successIds = new ArrayList();
        failedIds = new ArrayList();
        failures = new ArrayList();
        this.initId = initId;
        this.expectedCount = expectedCount;
        this.callback = callback;
    }

    @Override
    public void onDataLoaded(ArrayList successIds, ArrayList failedIds, ArrayList failures) {
        AdSdkInitializer.logInitIfMainProcess(outer, initId, "onInitComplete");
        if (callback != null) {
            callback.onDataLoaded(successIds, failedIds, failures);
        }
    }

    @Override
    public void onSuccess() {
        AdSdkInitializer.logInitIfMainProcess(outer, initId, "onInitStart.");
        if (callback != null) {
            ((InitListener) callback).onSuccess();
        }
        if (expectedCount == 0) {
            onDataLoaded(successIds, failedIds, failures);
        }
    }

    @Override
    public void onStateChanged(int platform) {
        successIds.add(platform);
        if (callback != null) {
            ((InitListener) callback).onStateChanged(platform);
        }
        completedCount++;
        // Equality rather than >= makes the report fire once: with expectedCount 3, two successes
        // and one error trigger it on the third call, and a fourth result does not.
        if (completedCount == expectedCount) {
            onDataLoaded(successIds, failedIds, failures);
        }
    }

    @Override
    public void onError(int platform, InitError error) {
        failedIds.add(platform);
        failures.add(error);
        if (callback != null) {
            ((InitListener) callback).onError(platform, error);
        }
        completedCount++;
        if (completedCount == expectedCount) {
            onDataLoaded(successIds, failedIds, failures);
        }
    }

}
