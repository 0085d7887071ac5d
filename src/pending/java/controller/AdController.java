package controller;

import ads.config.AdConfig;
import ads.manager.AdRequestManager;

/**
 * Base of one platform's ad controller as the platform adapters extend it; all its state (request
 * manager, placement config, identity, price) is in {@link ChainedAdController}.
 */
public abstract class AdController extends ChainedAdController {

    public AdController(AdRequestManager adRequestManager, AdConfig adConfig) {
        super(adRequestManager, adConfig);
    }
}
