package dao;

/**
 * Room DAO of the {@code AdImpressionInfo} table of the ads database (rows are
 * {@link adrecord.AdImpressionEntity}); Room generates its implementation.
 */
public interface ImpressionInfoDao {
}
