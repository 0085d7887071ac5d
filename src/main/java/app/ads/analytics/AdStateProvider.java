package app.ads.analytics;

/**
 * An ad that keeps an {@link AdPlacementInfo}: the tracker of its request, load, impression, click
 * and bid events. Bidding controllers read it to attach the bid values to the ad's events.
 */
public interface AdStateProvider {

    /** The ad's placement tracker. */
    AdPlacementInfo getPlacementInfo();
}
