package cache

import java.security.MessageDigest

/** A pooled holder of one [MessageDigest] (SHA-256 for cache keys), reused instead of made per key. */
class DigestContainer(@JvmField val messageDigest: MessageDigest)
