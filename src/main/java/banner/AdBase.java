package banner;

import adcore.AdControllerRegistry;
import adevent.AdInstance;
import ads.view.ViewProvider;
import controller.AdController2;

/**
 * Base of banner ads: an ad whose content is one view ({@link ViewProvider#getView()}) with the
 * ad's title, description, eCPM and priority ({@link AdInstance}).
 */
public abstract class AdBase extends AdControllerRegistry implements ViewProvider, AdInstance {

    /** The application context the ad's SDK objects and views are created with. */
    public final android.content.Context appContext;

    /** The per-ad interaction callback (click, impression, close), as the controller hands it over. */
    public final app.flow.callback.AdInteractionListener mInteractionListener;

    /** The ad's view once built ({@link #createAdView()}); null before. */
    public android.view.View adView;

    /** Set by the first load result (success or error), so later SDK callbacks are dropped. */
    public boolean isLoaded;

    /** Analytics of this ad's placement (request, load, impression, click). */
    public final app.ads.analytics.AdPlacementInfo placementInfo;

    public AdBase(AdController2 controller) {
        super(controller);
        this.appContext = com.renrafen.lib.config.GlobalConfig.getInstance().getGlobalContext();
        this.mInteractionListener = getEventListener();
        this.placementInfo = new app.ads.analytics.AdPlacementInfo(appContext, this);
    }

    /** Where the ad reports its request and load results: the owner controller's load listener. */
    public final ad.delegate.AdEventDispatcher getEventDispatcher() {
        return controller.getLoadListener();
    }

    /** Builds (or returns the already built) view of the ad; ads that render a view override it. */
    public android.view.View createAdView() {
        return adView;
    }

    @Override
    public android.view.View getView() {
        return createAdView();
    }

    /** An ad whose content is only its view has no title of its own; subclasses with text override this. */
    @Override
    public String getTitle() {
        return null;
    }

    /** An ad whose content is only its view has no description of its own; subclasses with text override this. */
    @Override
    public String getDescription() {
        return null;
    }

    /** The eCPM the ad was priced at (the controller's price), in whole units. */
    @Override
    public int getEcpm() {
        return (int) ecpm;
    }

    /** The waterfall compares an ad's priority with platform ids. */
    @Override
    public int getPriority() {
        return priority;
    }
}
