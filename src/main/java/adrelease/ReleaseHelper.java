package adrelease;

import adcore.AdControllerRegistry;
import event.AdEvent;

/** Releases ads a loader drops (losers of a ranking, replaced ads). */
public final class ReleaseHelper {

    private ReleaseHelper() {
    }

    /** Destroys {@code ad} when it is an ad of the SDK; null and other objects are ignored. */
    public static void release(AdEvent ad) {
        if (ad instanceof AdControllerRegistry) {
            ((AdControllerRegistry) ad).destroy();
        }
    }
}
