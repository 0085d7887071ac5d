package controller;

import ads.config.AdConfig;
import ads.manager.AdRequestManager;

/**
 * Base of one platform's ad controller as the platform adapters extend it; all its state (request
 * manager, placement config, identity, price) is in {@link ChainedAdController}.
 */
public abstract class AdController extends ChainedAdController {

    /** Set when a bidding request fell back to another loading path (app.util.MultiRoleHandler kind 9). */
    public boolean fallbackLoading;

    /** The loader app.util.MultiRoleHandler kind 9 picked and started for this controller's request. */
    public adloader.AdLoader loader;

    public AdController(AdRequestManager adRequestManager, AdConfig adConfig) {
        super(adRequestManager, adConfig);
    }

    public void setLoader(adloader.AdLoader loader) {
        this.loader = loader;
    }
}
