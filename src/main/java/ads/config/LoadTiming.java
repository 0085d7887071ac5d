/*
 * Mutable load record; builders copied from a config share the same instance by reference, not a
 * copy.
 */
package ads.config;

public final class LoadTiming {

    public boolean loaded;
    public long timestampMillis;

    public boolean fromCache;
}
