package controller;

/**
 * A platform ad controller as the load strategies and bidding helpers hold it (waterfall, bid
 * matchers, sorters): each entry can be told to load its ad; the helpers cast it to the concrete
 * controller for its config, step and price.
 */
public interface AdController2 {

    /** Starts loading this controller's ad; results go to the controller's load listener. */
    void loadAd();
}
