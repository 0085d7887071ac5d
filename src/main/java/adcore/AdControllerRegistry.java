package adcore;

import ad.interaction.AdInteractionListener;
import ads.manager.AdManagerBase;
import controller.AdController2;
import controller.ChainedAdController;

/**
 * Base class of every ad object: the ad a platform controller ({@link ChainedAdController}) created
 * for one step of a request. It carries the step's identity ({@link AdConfig}), the controller that
 * owns it and the listener that its events go to. Like every {@link AdConfig} it is an
 * {@link event.AdEvent}.
 */
public abstract class AdControllerRegistry extends AdConfig {

    /** The controller that created this ad. */
    public final ChainedAdController controller;

    /** The placement config of the owning controller. */
    public final ads.config.AdConfig config;

    /** The placement config, under the name the ad wrappers read (the same object as {@link #config}). */
    public final ads.config.AdConfig adConfig;

    /** The listener of the request this ad is delivered to; reassigned when a cached ad is reused. */
    public AdInteractionListener listener;

    /** The price of this ad: the placement's eCPM until bidding sets the bid price. */
    public double ecpm;

    /** Set once the ad has been released; a released ad delivers nothing more. */
    public boolean released;

    /** The ad's primary listener: its request and load results to the owner controller's load listener. */
    public final app.ads.core.AdEventDispatcher primaryListener = new app.ads.core.AdEventDispatcher(this);

    /** The ad's status listener: the network's click and impression of the shown ad. */
    public final AdStatusListener statusListener = new AdStatusListener();

    /** The ad's action listener: click, opened overlay and close of the shown ad. */
    public final AdActionListener adActionListener = new AdActionListener();

    /**
     * @param controller the owning controller; every ad controller of the SDK is a
     *                   {@link ChainedAdController}, whose config and listener the ad takes.
     */
    public AdControllerRegistry(AdController2 controller) {
        super(((ChainedAdController) controller).adConfig);
        this.controller = (ChainedAdController) controller;
        this.config = this.controller.adConfig;
        this.adConfig = this.config;
        this.listener = this.controller.adRequestManager.listener;
        this.ecpm = this.controller.getEcpm();
    }

    /** The per-ad interaction callback (click, impression, close, show failure): the controller's {@code callback}. */
    public final app.flow.callback.AdInteractionListener getEventListener() {
        return controller.callback;
    }

    /** The controller that created {@code ad} (or {@code ad} itself when it is a controller), or null when {@code ad} is not of this SDK. */
    public static ChainedAdController getOwnerController(Object ad) {
        if (ad instanceof AdControllerRegistry) {
            return ((AdControllerRegistry) ad).controller;
        }
        // a controller that fails before it made an ad reports itself
        return ad instanceof ChainedAdController ? (ChainedAdController) ad : null;
    }

    /**
     * The controller that created {@code ad}, as the type the caller holds controllers as
     * (AdController2, AdSource, ...); null when {@code ad} is not an ad of this SDK.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AdController2> T wrap(Object ad) {
        return (T) getOwnerController(ad);
    }

    /** Same as {@link #wrap(Object)}, under the name the trackers call. */
    public static <T extends AdController2> T findController(Object ad) {
        return wrap(ad);
    }

    /** The bidding part of this ad's report (filled when the ad comes from a bid). */
    public final ad.report.BidReportInfo bidReportInfo = new ad.report.BidReportInfo();

    /** This ad's report info (its bidding part). */
    public Object reportInfo() {
        return bidReportInfo;
    }

    /** The request manager of the request this ad was loaded for. */
    public final AdManagerBase getAdInfo() {
        return controller.adRequestManager;
    }

    /** Frees the ad's resources; subclasses free their platform ad and then call {@link #finishRelease()}. */
    public void release() {
        finishRelease();
    }

    /** The common end of a release: the ad is marked released and lets go of its listener. */
    public final void finishRelease() {
        released = true;
        listener = null;
    }

    /** Releases the ad once; later calls do nothing. */
    public final void destroy() {
        if (released) {
            return;
        }
        release();
    }
}
