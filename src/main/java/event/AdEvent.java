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
}
