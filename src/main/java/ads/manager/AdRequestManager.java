/*
 * Drives a single ad request for one manager. The constructor wires the listener chain so that the
 * lifecycle chain's delegate and each AdBidHandler's analytics point back to this manager and its
 * requestId. requestAd then runs, in order, a one-shot guard, an SDK-initialisation check, consent
 * and privacy checks and a destroyed check before handing placementId and adUnitId to
 * AdConfigManager. Each rejected request goes through reportRequestFailure, and subclasses supply
 * the per-ad loader through createAdLoader.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;

import com.renrafen.lib.statistical.privacy.PrivacyManager;
import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.AmberAdSdkImpl;
import com.lanbelor.ads.ad.listener.delegate.core.Action;
import com.lanbelor.ads.data.AdData;
import com.lanbelor.ads.data.ControllerData;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.RequestTimer;

import ad.delegate.AdEventDispatcher;
import ad.delegate.AdLifecycleChain;

import ads.binding.AdViewBinderHolder;
import ads.config.FallbackAdConfig;
import ads.config.InterstitialConfigBuilder;
import controller.AdController;
import ad.interaction.AdInteractionListener;
import ads.request.AdRequestEvent;
import ads.tracking.AdAnalytics;
import ads.tracking.AdBidHandler;

import app.ads.error.AdError2;
import app.ads.interaction.WrappedListener;
import app.ads.platform.ConsentConfig;
import app.ads3.AdConfigManager;
import app.core.MultiRoleHolder;
import app.listener.AdEventListener;

import loader.AdSession;

import java.util.ArrayList;

/**
 * <p>广告请求管理类</p>
 * @see AdManagerBase
 */
public abstract class AdRequestManager extends AdManagerBase {

    public final AdViewBinderHolder adLogger;
    public final RequestTimer requestTimer;
    /** Drops AdMob entries whose eCPM is over the platform's top value from a new chain (the shared top-value checker). */
    public final com.lanbelor.ads.utils.TopValueChecker interceptor = com.lanbelor.ads.utils.TopValueCheckersKt.topValueChecker();
    public boolean loadFinished;

    public boolean requested = false;

    public AdRequestManager(Activity activity, int adType, String placementId, String adUnitId, final AdEventListener adController) {
        // The controller is wrapped in an AdLifecycleChain inside an OUT-direction
        // AdEventDispatcher; super stores that dispatcher as listener and computes requestId, so
        // both exist before the wiring below.
        super(activity, adType, placementId, adUnitId, new AdEventDispatcher(new AdLifecycleChain(adController), Action.OUT));

        if (listener instanceof AdEventDispatcher) {
            WrappedListener actionListener = ((AdEventDispatcher) listener).wrappedListener;
            if (actionListener instanceof AdLifecycleChain) {
                AdLifecycleChain adLifecycleChain = (AdLifecycleChain) actionListener;
                adLifecycleChain.delegate.adState = this;
                // Each AdBidHandler's analytics gets this manager, whose adLogger AdAnalytics
                // later reads for the scene, and requestId as its adId, which buildParams compares
                // against an ad's own request id.
                for (AdInteractionListener listener : (ArrayList<AdInteractionListener>) adLifecycleChain.beforeListeners) {
                    if (listener instanceof AdBidHandler) {
                        AdAnalytics analytics = ((AdBidHandler) listener).analytics;
                        analytics.manager = this;
                        analytics.adId = requestId;
                    }
                }
            }
        }

        // Assigned after the wiring, so adLogger and requestTimer are still null while the loop
        // above runs.
        adLogger = new AdViewBinderHolder(this);
        requestTimer = new RequestTimer();

    }

    /**
     * Empty by default; subclasses override it to react.
     */
    public void onAdLoaded(AdSession adSession) {

    }

    public void onRequestStop() {

    }

    /**
     * Reports every rejected request the same way: listeners first get onAdRequested with the
     * current adRequest (possibly null) and a FallbackAdConfig carrying this manager's type,
     * placement, unit and refreshInterval -1, then onAdLoadFailure with a null ad, so a failure
     * always follows a request event.
     */
    public final void reportRequestFailure(final String errorMsg) {
        AdRequestEvent adRequest = this.adRequest;
        InterstitialConfigBuilder configBuilder = new InterstitialConfigBuilder();
        configBuilder.adType = adType;
        configBuilder.placementId = placementId;
        configBuilder.adUnitId = adUnitId;
        configBuilder.refreshInterval = -1;
        FallbackAdConfig fallbackConfig = new FallbackAdConfig(configBuilder);
        listener.onAdRequested(adRequest, fallbackConfig);
        listener.onAdLoadFailure(null, AdError2.create(null, errorMsg));
        AdLog.error("onAdRequestStartFailure " + errorMsg);
    }

    /**
     * One attempt per manager: requested is set before the other checks, so a call that fails
     * because the SDK is not initialised still uses it up, and a later call fails with "AdManager
     * is requested"; synchronized stops two threads from both passing the guard.
     */
    public final synchronized void requestAd() {
        if (requested) {
            reportRequestFailure("AdManager is requested");
            return;
        }
        requested = true;


        boolean adSdkInitialized = AmberAdSdkImpl.getInnerInstance().isInnerAdSdkInitialized();
        if (!adSdkInitialized) {
            // The failure is reported first, then consent gathering is started for this ad type;
            // this call does not retry the request.
            reportRequestFailure("Ad not init");
            // 触发下初始化操作
            AmberAdSdkImpl.getInnerInstance().gatherConsentAndShowFormWhenRequestAd(adType);
            return;
        }

        Context context = getContext();
        // ConsentConfig is created on first use from the application context.
        if (ConsentConfig.instance == null) {
            ConsentConfig.instance = new ConsentConfig(context);
        }
        // Only consent status 1 together with the user's refusal of data collection blocks
        // loading; any other status passes.
        boolean isNonEuUser = ConsentConfig.instance.getConsentStatus() == 1;
        if (isNonEuUser && PrivacyManager.getInstance().isUserRefusedAuthorizeDataCollection(context)) {

            reportRequestFailure("Non-EU users who reject the privacy agreement cannot load ads");
            return;
        }

        ((AmberAdSdkImpl) AmberAdSdk.getInstance()).getAdBlockPlugin();

        // Checked after the consent checks, so a destroyed manager reports whichever earlier
        // failure applies first.
        if (destroyed) {
            reportRequestFailure("AdManager already destroyed.");
            return;
        }

        AdConfigManager.getInstance().requestAds(placementId, adUnitId, new MultiRoleHolder(this, 11));
    }

    /**
     * Builds the controller for one ad from its controller data and ad data; each concrete manager
     * decides what to create.
     */
    public abstract AdController createAdLoader(AdRequestManager adManager, int adType, ControllerData controllerData, AdData adData);

}
