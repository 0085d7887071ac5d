package ads.reporting;

import com.lanbelor.ads.utils.AdLog;

import event.AdEvent;

/**
 * The report rule's end point: an ad that the trackers report (closed, failed, or left over in a
 * chain whose winner was delivered) is logged with its platform and placement.
 */
public final class AdReporter {
    private AdReporter() {
    }

    /** Null is ignored. */
    public static void report(AdEvent ad) {
        if (ad == null) {
            return;
        }
        AdLog.logInfo("report ad: platform " + ad.getPlatform() + ", placement " + ad.getPlacementId());
    }
}
