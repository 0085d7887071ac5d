package ads.config;

import ads.request.AdRequestEvent;

/**
 * Mutable counterpart of AdConfig; subclasses set adType in their constructors.
 */
public abstract class AdConfigBuilder {

    public String adUnitId;

    // 广告优先级
    public int priority;

    public String label;
    public int refreshInterval;

    public int adType;
    // 最大缓存数量
    public int maxLoads;

    public String sourceName;
    public String networkName;

    public String appKey;
    public String placementId;
    public String appId;

    public String region;

    // CPM 价格
    public double price;
    public Object payload;

    public AdRequestEvent loader;

    public LoadTiming timing = new LoadTiming();

    /** Id of the SDK config this placement step comes from. */
    public String configId;
    /** Id of the ad platform that serves this step (50002 admob ...); -1 for stand-ins. */
    public int platform;
    /** Load method as the config wrote it. */
    public String originLoadMethod;
    /** Load method parsed from originLoadMethod. */
    public int loadMethod;
    /** Position of this step in the request chain. */
    public int step;
    /** The network's placement id for this step. */
    public String sdkPlacementId;
    /** The native layout binder of the step (an ads.binding.ViewBinder for SDK native ads). */
    public Object viewBinder;

    public AdConfigBuilder() {
    }

    /**
     * Copies every field of an existing config. The timing object is shared by reference, not
     * cloned, so the new config and the source see the same LoadTiming.
     */
    public AdConfigBuilder(AdConfig adConfig) {
        this.adUnitId = adConfig.adUnitId;
        this.priority = adConfig.priority;
        this.label = adConfig.label;
        this.refreshInterval = adConfig.refreshInterval;
        this.adType = adConfig.adType;
        this.maxLoads = adConfig.maxLoads;
        this.sourceName = adConfig.sourceName;
        this.networkName = adConfig.networkName;
        this.placementId = adConfig.placementId;
        this.appKey = adConfig.appKey;
        this.appId = adConfig.appId;
        this.region = adConfig.region;
        this.price = adConfig.price;
        this.loader = adConfig.loader;
        this.payload = adConfig.payload;
        this.timing = adConfig.timing;
        this.configId = adConfig.configId;
        this.platform = adConfig.platform;
        this.originLoadMethod = adConfig.originLoadMethod;
        this.loadMethod = adConfig.loadMethod;
        this.step = adConfig.step;
        this.sdkPlacementId = adConfig.sdkPlacementId;
        this.viewBinder = adConfig.viewBinder;
    }
}
