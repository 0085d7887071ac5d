package app.readonly.collections

/**
 * Set that wraps another set with read-only functions
 */
class ReadOnlySet<E>(
		delegate: Collection<E>
) : ReadOnlyCollection<E>(delegate), Set<E>
