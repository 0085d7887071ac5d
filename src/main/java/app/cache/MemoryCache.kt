package app.cache

/**
 * In-memory cache built by app.bootstrap.ResourceIds kind 10 (a fresh one per call); the tree
 * holds only its construction, so it has no members yet.
 */
class MemoryCache
