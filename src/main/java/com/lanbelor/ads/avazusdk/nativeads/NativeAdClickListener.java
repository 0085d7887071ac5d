/*
 * Handles a click on a registered native ad view by opening the loader's clickDestinationUrl
 * through WebClickHandler and posting a click event. Code 2 reaches onAdClicked through the
 * default branch of NativeAdListenerRunnable.
 */
package com.lanbelor.ads.avazusdk.nativeads;

import android.view.View;

import landavik.click.AdExecutors;
import landavik.click.WebClickHandler;

public final class NativeAdClickListener implements View.OnClickListener {

    private final int actionType;

    private final NativeAdLoader controller;

    public NativeAdClickListener(NativeAdLoader controller, int actionType) {
        this.actionType = actionType;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 (listed click views) and type 1 (call-to-action fallback) do the same thing.
        switch (actionType) {
            case 0: {
                // The URL is read at click time, so it reflects the most recently loaded data.
                new WebClickHandler(controller.context)
                    .openClickUrl(controller.extras.clickDestinationUrl);
                AdExecutors.executor.execute(
                    new NativeAdListenerRunnable(controller, 2));
                break;
            }
            default: {
                new WebClickHandler(controller.context)
                    .openClickUrl(controller.extras.clickDestinationUrl);
                AdExecutors.executor.execute(new NativeAdListenerRunnable(controller, 2));
                break;
            }
        }
    }
}
