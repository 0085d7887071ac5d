package dao;

/**
 * Room DAO of the {@code limit_platforms} table of the ads database (rows are
 * {@link adrecord.LimitPlatformEntity}); Room generates its implementation.
 */
public interface LimitPlatformDao {
}
