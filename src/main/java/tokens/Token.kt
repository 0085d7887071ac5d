package tokens

/** A lock token of the given [kind]; callers synchronize on it. */
class Token(@JvmField val kind: Int)
