package events;

/**
 * One ad impression's revenue as the CommonEvent reporting sums it (Analytics.revenueRecords):
 * the ad platform it came from, when it was earned and how much.
 */
public final class AdValueRecord {

    private final int platformId;
    /** When the revenue was earned (System.currentTimeMillis()). */
    public final long revenueTime;
    /** The revenue, in the unit the ad platform reports. */
    public final double revenueValue;

    public AdValueRecord(int platformId, long revenueTime, double revenueValue) {
        this.platformId = platformId;
        this.revenueTime = revenueTime;
        this.revenueValue = revenueValue;
    }

    /**
     * The ad platform id (50001, 50002 ...): the key that CommonEventBean.targetPlatforms lists
     * for the records an event counts.
     */
    public int getEventKey() {
        return platformId;
    }
}
