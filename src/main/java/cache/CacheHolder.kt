package cache

/**
 * Owner of a cache object (for the quick replies, an LruCache from request-text hash to replies).
 */
interface CacheHolder {
    /** The cache object held. */
    val value: Any?
}
