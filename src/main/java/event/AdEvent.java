package event;

/**
 * The ad an event is about, as the load listeners read it: its placement and its platform.
 */
public interface AdEvent {

    /** The network's placement id of the ad. */
    String placementId();

    /** Name of the ad platform (network) that serves the ad. */
    String platformName();

    /** Id of the ad platform (for example 50002 for AdMob). */
    int platformId();

    /** Position of the ad's step in the request chain. */
    int getAdStep();

    /** Same as {@link #getAdStep()}. */
    int step();

    /** Same as {@link #platformId()}. */
    int getPlatformId();

    /** Id of the platform, the same as {@link #platformId()}. */
    int getPlatform();

    /** The app's placement id of the request the ad was loaded for. */
    String getPlacementId();

    /** The network's placement id, the same as {@link #placementId()}. */
    String getPid();

    /** The network's unit (placement) id, the same as {@link #placementId()}. */
    String getSdkUnitId();

    /** Ad type of the placement (1 native, 2 banner, 3 interstitial ...). */
    int getAdType();

    /** The app's unit id in the ad SDK config. */
    String getAdUnitId();

    /** The network's app id. */
    String getAppId();
}
