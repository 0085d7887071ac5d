package app.ads.platform;

import app.init.MultiInitCallback;

import java.util.LinkedHashMap;

public final class AdConfig {
    public String appId;
    public MultiInitCallback listener;
    /**
     * Keeps registration order. Each key holds the first item registered under it.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public boolean testMode;
    /** Whether the ad SDK logs at every level (otherwise only in debug builds of the SDK). */
    public boolean isLogEnabled;
    public boolean enabled = true;
    public boolean pending = false;
    /** Whether requests run the bid handler (ads.tracking.AdBidHandler); set by the SDK's init config. */
    public boolean bidding_enabled; // value not in the tree
}
