/*
 * Drives one interstitial ad through a synchronized state machine stored in
 * mCurrentInterstitialState. loadAd moves state 0 to 1, registers a local broadcast receiver and
 * requests config through the controller's callback, and InterstitialLoadCallback then moves to 2
 * on a usable response or to 4 on failure. show moves 2 to 3 and starts InterstitialActivity with
 * the ad data and this instance's broadcast identifier. Local broadcasts whose identifier matches
 * are forwarded by InterstitialEventReceiver to the dispatch methods, which post every listener
 * callback to AdExecutors.executor instead of calling it inline. State 4 is terminal: every later
 * transition request returns false.
 */
package com.lanbelor.ads.avazusdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.base.AdListener;
import com.lanbelor.ads.avazusdk.data.SimpleAdData;

import landavik.click.AdExecutors;
import common.BroadcastIdCounter;
import landavik.click.SdkLogger;
import core.AdBase;
import app.ads.ConfigRequest;
import app.tasks.DispatchTask;

import java.util.concurrent.atomic.AtomicLong;

@Keep
public final class InterstitialAd extends AdBase {

    /**
     * Shared prefix for the extra key, the three action strings and the broadcast identifier,
     * which the constructor builds from the same literal.
     */
    private static final String PREFIX = "LANDAVIK_INTERSTITIAL_";

    /**
     * Extra key that InterstitialEventReceiver compares against mBroadcastIdentifier to accept a
     * broadcast.
     */
    static final String BROADCAST_IDENTIFIER_KEY = PREFIX + "BROADCAST_IDENTIFIER";

    static final String ACTION_INTERSTITIAL_CLOSE = PREFIX + "COM.AMBER.ACTION.CLOSE";

    static final String ACTION_INTERSTITIAL_CLICK = PREFIX + "COM.AMBER.ACTION.CLICK";

    static final String ACTION_INTERSTITIAL_SHOW = PREFIX + "COM.AMBER.ACTION.SHOW";

    /**
     * Holds 0 to 4 as handled by attemptStateTransition. Writes happen only inside that
     * synchronized method, and volatile lets isLoaded read the value without taking the lock.
     */
    private volatile int mCurrentInterstitialState;

    /**
     * Written by dispatchOnAdLoadSuccess and read when show starts the activity.
     */
    private volatile SimpleAdData mSimpleAdData;

    private InterstitialAdController mInterstitialAdController;

    private InterstitialEventReceiver mEventForwardingBroadcastReceiver;

    /**
     * Read on executor threads by InterstitialEventRunnable, hence volatile.
     */
    public volatile AdListener mAdListener;

    /**
     * Distinct per instance within the process, for example "LANDAVIK_INTERSTITIAL_7".
     */
    final String mBroadcastIdentifier;

    public InterstitialAd(Context context, String appId, String placementId) {
        super(context, appId, placementId);
        // Created here but only registered when a load starts.
        mEventForwardingBroadcastReceiver = new InterstitialEventReceiver(this);
        mCurrentInterstitialState = 0;
        StringBuilder stringBuilder = new StringBuilder("LANDAVIK_INTERSTITIAL_");
        // Take the next broadcast id; the counter wraps back to 1 near Long.MAX_VALUE.
        AtomicLong counter;
        long current;
        long next;
        // Compare-and-set loop: if another thread changes the counter between get and
        // compareAndSet, the loop retries with the fresh value. The identifier uses the value read
        // before incrementing, so a counter at 5 gives suffix 5 and leaves 6. At current
        // 9223372036854775806 the increment exceeds the limit, so next becomes 1.
        do {
            counter = BroadcastIdCounter.counter;
            current = counter.get();
            next = 1L;
            long incremented = current + 1L;
            if (incremented <= 9223372036854775806L) {
                next = incremented;
            }
        } while (!counter.compareAndSet(current, next));
        stringBuilder.append(current);
        mBroadcastIdentifier = stringBuilder.toString();

        // Built last; the controller keeps this instance for the config request.
        mInterstitialAdController = new InterstitialAdController(context, this);
    }

    /**
     * Event codes match the InterstitialEventRunnable switch: 0 request, 1 load success, 2 click,
     * 3 show, anything else close.
     */
    final void dispatchOnAdClicked() {
        AdExecutors.executor.execute(new InterstitialEventRunnable(this, 2));
    }

    final void dispatchOnAdClose() {
        AdExecutors.executor.execute(new InterstitialEventRunnable(this, 4));
    }

    public void dispatchOnAdLoadFailure(AdError adError) {
        // Failures go through DispatchTask rather than InterstitialEventRunnable.
        AdExecutors.executor.execute(new DispatchTask(13, this, adError));
    }

    public void dispatchOnAdLoadSuccess(SimpleAdData adData) {
        // Stores the data before posting the success event.
        mSimpleAdData = adData;
        AdExecutors.executor.execute(new InterstitialEventRunnable(this, 1));
    }

    private void dispatchOnAdRequest() {
        AdExecutors.executor.execute(new InterstitialEventRunnable(this, 0));
    }

    final void dispatchOnAdShow() {
        AdExecutors.executor.execute(new InterstitialEventRunnable(this, 3));
    }

    /**
     * Switches on the current state, then on the requested one. Returns true only when the request
     * changed the state or started an action. Rejected requests return false, some after logging
     * why.
     */
    public synchronized boolean attemptStateTransition(int state) {
        switch (mCurrentInterstitialState) {
            case 0: {
                switch (state) {
                    case 0: {
                        return false;

                    }

                    case 1: {
                        mCurrentInterstitialState = 1;
                        // Unregistering first keeps the receiver from being registered twice when
                        // a load starts again after a reset to 0. LocalBroadcastManager ignores
                        // unregistering a receiver it does not hold.
                        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                            mEventForwardingBroadcastReceiver);
                        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                            mEventForwardingBroadcastReceiver, getIntentFilter());
                        // The request event is posted before the config request is issued.
                        dispatchOnAdRequest();

                        InterstitialAdController controller = mInterstitialAdController;
                        // controller.context is the application context whenever the ad was built
                        // with an Activity.
                        ConfigRequest.requestConfig(controller.context, controller.ad.getAppId(),
                            controller.ad.getPlacementId(), controller.adLoadCallback);
                        return true;
                    }

                    case 2: {
                        return false;
                    }

                    case 3: {
                        SdkLogger.logConfig("No interstitial loading or loaded.");
                        return false;
                    }

                    // Destroy is accepted from every state except 4 itself.
                    case 4: {
                        setInterstitialStateDestroy();
                        return true;
                    }

                    default: {
                        return false;
                    }
                }
            }

            case 1: {
                switch (state) {
                    case 0: {
                        // Returns to 0 without unregistering the receiver.
                        mCurrentInterstitialState = 0;
                        return true;
                    }

                    case 1: {
                        return false;
                    }

                    // Reached from the load callback after a response passes validation.
                    case 2: {
                        mCurrentInterstitialState = 2;
                        return true;
                    }

                    case 3: {
                        SdkLogger.logConfig("Interstitial is not ready to be shown yet.");
                        return false;
                    }

                    case 4: {
                        setInterstitialStateDestroy();
                        return true;
                    }

                    default: {
                        return false;
                    }
                }
            }
            case 2: {
                switch (state) {
                    case 0: {
                        return false;
                    }

                    case 1: {
                        SdkLogger.logConfig(
                            "Interstitial already loaded. Not loading another.");
                        return false;
                    }

                    case 2: {
                        return false;
                    }

                    // Showing is allowed only from the loaded state.
                    case 3: {
                        // Go to Activity.
                        Context context = getContext();
                        SimpleAdData simpleAdData = mSimpleAdData;
                        String broadcastIdentifier = mBroadcastIdentifier;
                        int activityFlag = InterstitialActivity.DEFAULT_VALUE;
                        Intent intent = new Intent(context, InterstitialActivity.class);
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.putExtra("KEY_DATA", simpleAdData);
                        intent.putExtra("KEY_BROADCAST_IDENTIFIER",
                            broadcastIdentifier);
                        context.startActivity(intent);

                        // Set after startActivity, so if startActivity throws, the state stays 2.
                        mCurrentInterstitialState = 3;
                        return true;
                    }

                    case 4: {
                        setInterstitialStateDestroy();
                        return true;
                    }

                    default: {
                        return false;
                    }
                }
            }

            case 3: {
                switch (state) {
                    case 0: {
                        // Resetting from 3 to 0 lets a new load begin.
                        mCurrentInterstitialState = 0;
                        return true;
                    }
                    case 1: {
                        SdkLogger.logConfig(
                            "Interstitial already showing. Not loading another.");
                        return false;
                    }
                    case 2: {
                        return false;
                    }
                    case 3: {
                        SdkLogger.logConfig(
                            "Already showing an interstitial. Cannot show it again.");
                        return false;
                    }
                    case 4: {
                        setInterstitialStateDestroy();
                        return true;
                    }

                    default: {
                        return false;
                    }

                }

            }
            // Terminal: every request is logged and refused.
            case 4: {
                SdkLogger.logConfig("FlowInterstitial destroyed. Ignoring all requests.");
                return false;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public final void destroy() {
        // Goes through the state machine so the receiver is unregistered and state 4 blocks any
        // later load or show.
        attemptStateTransition(4);
    }

    /**
     * Exactly the three actions InterstitialEventReceiver distinguishes.
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INTERSTITIAL_SHOW);
        intentFilter.addAction(ACTION_INTERSTITIAL_CLOSE);
        intentFilter.addAction(ACTION_INTERSTITIAL_CLICK);
        return intentFilter;
    }

    public final boolean isLoaded() {
        // True only in state 2; it turns false once show moves the ad to 3.
        return mCurrentInterstitialState == 2;
    }

    @Override
    public final void loadAd() {
        attemptStateTransition(1);
    }

    @Override
    public final void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    private void setInterstitialStateDestroy() {
        mCurrentInterstitialState = 4;
        // LocalBroadcastManager.getInstance resolves to one manager per application, so this
        // reaches the same manager that registered the receiver with getContext().
        LocalBroadcastManager.getInstance(getContext().getApplicationContext())
            .unregisterReceiver(mEventForwardingBroadcastReceiver);
    }

    public final boolean show() {
        // Returns false unless the ad is in state 2.
        return attemptStateTransition(3);
    }
}
