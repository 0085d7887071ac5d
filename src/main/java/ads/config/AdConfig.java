package ads.config;

import ads.request.AdRequestEvent;

/**
 * Immutable snapshot of a builder. Fields are final, but timing and payload are still shared
 * mutable objects.
 */
public abstract class AdConfig {

    public final String adUnitId;

    // 广告优先级
    public final int priority;

    public final String label;
    public final int refreshInterval;

    public final int adType;
    // 最大缓存数量
    public final int maxLoads;

    public final String sourceName;
    public final String networkName;

    public final String appKey;
    public final String placementId;
    public final String appId;

    public final String region;

    // CPM 价格
    public final double price;
    public final Object payload;

    public final AdRequestEvent loader;

    public final LoadTiming timing;

    /** Id of the SDK config this placement step comes from. */
    public final String configId;
    /** Id of the ad platform that serves this step (50002 admob ...); -1 for stand-ins. */
    public final int platform;
    /** Load method as the config wrote it. */
    public final String originLoadMethod;
    /** Load method parsed from originLoadMethod. */
    public final int loadMethod;
    /** Position of this step in the request chain. */
    public final int step;
    /** The network's placement id for this step. */
    public final String sdkPlacementId;
    /** Request type of this step (FacebookBidController bids only on 7 or 8). */
    public int requestType = 7; // value not in the tree
    /** The native layout binder of this step (an ads.binding.ViewBinder for SDK native ads); null for other formats. */
    public final Object viewBinder;

    /**
     * Takes every shared field from the builder, so later changes to the builder do not reach this
     * config.
     */
    public AdConfig(AdConfigBuilder builder) {
        this.adUnitId = builder.adUnitId;
        this.priority = builder.priority;
        this.label = builder.label;
        this.refreshInterval = builder.refreshInterval;
        this.adType = builder.adType;
        this.maxLoads = builder.maxLoads;
        this.sourceName = builder.sourceName;
        this.networkName = builder.networkName;
        this.placementId = builder.placementId;
        this.appKey = builder.appKey;
        this.appId = builder.appId;
        this.region = builder.region;
        this.price = builder.price;
        this.loader = builder.loader;
        this.payload = builder.payload;
        this.timing = builder.timing;
        this.configId = builder.configId;
        this.platform = builder.platform;
        this.originLoadMethod = builder.originLoadMethod;
        this.loadMethod = builder.loadMethod;
        this.step = builder.step;
        this.sdkPlacementId = builder.sdkPlacementId;
        this.viewBinder = builder.viewBinder;
    }
}
