package app.ads.logging;

/**
 * What an {@link app.ads.config.AdConfigProvider} hands out: the per-ad event logger
 * ({@link AdEventLogger} implements it). Callers cast it to the logger to read its params and send
 * events, so it declares no members of its own.
 */
public interface ConvDatabaseHolder {
}
