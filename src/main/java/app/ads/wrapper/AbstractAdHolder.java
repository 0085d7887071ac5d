/*
 * An abstract AdController that passes the request manager and config on to its parent.
 */
package app.ads.wrapper;

import controller.AdController;

import ads.config.AdConfig;

import ads.manager.AdRequestManager;

public abstract class AbstractAdHolder extends AdController {
    public AbstractAdHolder(AdRequestManager requestManager, AdConfig config) {
        super(requestManager, config);
    }
}
