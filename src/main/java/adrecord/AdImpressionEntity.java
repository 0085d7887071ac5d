package adrecord;

/**
 * One row of the {@code AdImpressionInfo} table: an ad impression with its revenue value.
 */
public class AdImpressionEntity {
    /** Row id; 0 lets the database generate one. */
    public long id;
    public String chainId;
    public int adFormat;
    public String placementId;
    public int platformId;
    public String unitId;
    public double value;
    public long timestamp;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
