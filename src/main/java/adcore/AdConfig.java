package adcore;

import launcher.CoroutineLauncher;

/**
 * Identity of one ad step, shared by an ad ({@link AdControllerRegistry}) and the platform controller
 * that loads it ({@link controller.ChainedAdController}): the placement config it was built from, its
 * ad type, its step in the request chain and its platform. Load strategies, bid matchers and error
 * objects cast either object to this type to read these values. Both are the {@link event.AdEvent}
 * that load events and errors carry (a controller stands for its ad when loading fails before an ad
 * exists).
 */
public abstract class AdConfig implements event.AdEvent {

    /** The placement config this step was built from (timing, price, ids). */
    public final ads.config.AdConfig settings;

    /** Ad type of the placement (1 native, 2 banner, 3 interstitial, 4 rewarded, 5 rewarded video ...). */
    public final int adType;

    /** The ad type id, the same number as {@link #adType}. */
    public final int adTypeId;

    /** Position of this step in the request chain. */
    public final int step;

    /** The step, under the name the parallel loader reads. */
    public final int stepIndex;

    /** Id of the ad platform (50001 facebook, 50002 admob ...). */
    public final int platformId;

    /** The platform id, under the name the waterfall reads when it picks platform chains. */
    public final int priority;

    /** SDK name of the platform ("admob", "facebook" ...). */
    public final String name;

    /** The app's unit id in the ad SDK config. */
    public final String adUnitId;

    /** The network's placement id. */
    public final String placementId;

    /** The network's placement id, under the SDK's name. */
    public final String sdkPlacementId;

    /** The network's app id. */
    public final String appId;

    /** Unique id of this step: unit id, platform, step and network placement id. */
    public final String id;

    /** Takes type, step, platform and ids from the placement config. */
    public AdConfig(ads.config.AdConfig settings) {
        this.settings = settings;
        this.adType = settings.adType;
        this.adTypeId = settings.adType;
        this.step = settings.step;
        this.stepIndex = settings.step;
        this.platformId = settings.platform;
        this.priority = settings.platform;
        this.name = CoroutineLauncher.platformName(settings.platform);
        this.adUnitId = settings.adUnitId;
        this.placementId = settings.placementId;
        this.sdkPlacementId = settings.sdkPlacementId != null ? settings.sdkPlacementId : settings.placementId;
        this.appId = settings.appId;
        this.id = settings.adUnitId + "_" + settings.platform + "_" + settings.step + "_" + this.sdkPlacementId;
    }

    /** Id of the platform (the same as {@link #platformId}). */
    public int getPlatform() {
        return platformId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getAdStep() {
        return step;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAppId() {
        return appId;
    }

    // ---- event.AdEvent ----

    @Override
    public final String placementId() {
        return sdkPlacementId;
    }

    @Override
    public final String platformName() {
        return name;
    }

    @Override
    public final int platformId() {
        return platformId;
    }

    @Override
    public final int step() {
        return step;
    }

    @Override
    public final String getPid() {
        return sdkPlacementId;
    }

    @Override
    public final String getSdkUnitId() {
        return sdkPlacementId;
    }
}
