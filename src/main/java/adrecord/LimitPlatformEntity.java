package adrecord;

/**
 * One row of the {@code limit_platforms} table: an ad platform that is limited for
 * {@code limitDuration} ms from {@code limitStartTimestamp}.
 */
public class LimitPlatformEntity {
    public String platformId;
    public long limitStartTimestamp;
    public long limitDuration;
}
