package com.lanbelor.ads.avazusdk.nativeads;

import android.app.Activity;
import android.content.Context;

import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.base.AdListener;

import app.ads.ConfigRequest;

import landavik.click.AdExecutors;
import landavik.click.SdkLogger;

/**
 * Loads native ads from the Landavik ad network.
 */
public final class NativeAdLoader {
    // Extra data collected for the native ad
    public final NativeAdExtras extras;
    // Holder for the view binder and its bound views
    public final ViewBinderHolder binderHolder;
    /**
     * Binder this loader was built with; the same instance is wrapped by binderHolder.
     */
    public final NativeAdViewBinder viewBinder;
    // Listener notified about ad loading state changes
    public AdListener listener;
    /**
     * Created with this loader so the config request can report back to it.
     */
    public final NativeAdLoadCallback callback = new NativeAdLoadCallback(this);
    // Possible states of the loader
    private static final int STATE_INIT = 0;
    /**
     * Only STATE_INIT -> STATE_LOADING -> STATE_LOADED moves forward, and STATE_LOADING can step
     * back to STATE_INIT; every state except STATE_DESTROYED can reach it.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_DESTROYED = 3;
    // Ad model holding the app id and placement id
    public final NativeAd nativeAd;
    // Current state of the loader
    public int state;
    // Application context as for internal use
    public final Context context;
    /**
     * Constructs a NativeAdLoader with a given context, native ad instance, and view binder.
     *
     * @param context The context; an Activity is replaced by its application context.
     * @param nativeAd The NativeAd instance that this loader will manage.
     * @param binder The NativeAdViewBinder used to bind ad assets to views.
     */
    public NativeAdLoader(Context context, NativeAd nativeAd, NativeAdViewBinder binder) {
        // Use application context to prevent memory leaks
        this.context = context instanceof Activity ? context.getApplicationContext() : context;
        this.nativeAd = nativeAd;
        this.viewBinder = binder;
        // Initialize the view binder holder with the provided view binder
        this.binderHolder = new ViewBinderHolder(binder);
        // Initialize an empty holder for additional ad extras
        this.extras = new NativeAdExtras();
        // Set the initial state of the loader to STATE_INIT
        this.state = STATE_INIT;
    }

    /**
     * Transitions the state of the loader to the specified state and performs necessary actions
     * based on the state transition.
     *
     * @param toState The target state to transition to (STATE_INIT, STATE_LOADING, STATE_LOADED, STATE_DESTROYED).
     *
     * The method handles transitions based on the current state:
     * - If the current state is STATE_INIT:
     *   - Can transition to STATE_LOADING, which posts a task and starts the ad request.
     *   - Can transition to STATE_DESTROYED.
     * - If the current state is STATE_LOADING:
     *   - Can transition back to STATE_INIT.
     *   - Can transition to STATE_LOADED, which posts a task.
     *   - Can transition to STATE_DESTROYED.
     * - If the current state is STATE_LOADED:
     *   - Can transition to STATE_DESTROYED.
     * - If the current state is STATE_DESTROYED:
     *   - The method ignores all transition requests and logs a message.
     */
    public final synchronized void transition(int toState) {
        // Synchronized so the state check and the write happen as one step; two callers asking for
        // STATE_LOADING together start only one config request.
        switch (state) {
            case STATE_INIT:
                // Transition from initial state to loading
                if (toState == STATE_LOADING) {
                    // The state is set before the request starts, so a second STATE_LOADING
                    // request made while this one runs falls through and is ignored.
                    state = STATE_LOADING;
                    // The listener task is handed to the shared executor, so it may run after
                    // requestConfig has already been started.
                    AdExecutors.executor.execute(new NativeAdListenerRunnable(this, 0));
                    // Begin the process to load the ad configuration
                    ConfigRequest.requestConfig(context, nativeAd.getAppId(), nativeAd.getPlacementId(), callback);
                } else if (toState == STATE_DESTROYED) {
                    // Destroying from STATE_INIT needs no cleanup because no request has been made
                    // yet.
                    state = STATE_DESTROYED;
                }
                break;
            case STATE_LOADING:
                // Handle state transition from loading to either loaded, initial, or destroyed state
                if (toState == STATE_INIT) {
                    // Going back to STATE_INIT lets a later STATE_LOADING call issue a fresh
                    // config request.
                    state = STATE_INIT;
                } else if (toState == STATE_LOADED) {
                    state = STATE_LOADED;
                    // The listener is notified only on the LOADING to LOADED step, so a repeated
                    // STATE_LOADED request does not notify it twice.
                    AdExecutors.executor.execute(new NativeAdListenerRunnable(this, 1));
                } else if (toState == STATE_DESTROYED) {
                    state = STATE_DESTROYED;
                }
                break;
            case STATE_LOADED:
                // Handle destroying the ad if it was already loaded
                if (toState == STATE_DESTROYED) {
                    state = STATE_DESTROYED;
                }
                break;
            case STATE_DESTROYED:
                // Log a message if attempts are made to use a destroyed ad loader
                SdkLogger.logConfig("FlowInterstitial destroyed. Ignoring all requests.");
                break;
            // Unknown state values leave the loader unchanged.
            default:
                break;
        }
    }

    /**
     * Reports an error by running a {@code NativeAdEventRunnable} on the executor
     * provided by the {@code AdExecutors} class.
     *
     * @param error The {@code AdError} instance that includes the error details.
     */
    public final void notifyError(AdError error) {
        // Errors are reported on the executor without checking or changing the state, so they are
        // sent even after destroy.
        AdExecutors.executor.execute(new NativeAdEventRunnable(1, this, error));
    }
}
