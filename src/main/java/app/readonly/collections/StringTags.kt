/*
 * Read-only view of a map: queries go straight to the wrapped map. keys, values and entries return
 * a new read-only wrapper on each access.
 */
package app.readonly.collections

class StringTags<K, V>(private val delegate: Map<K, V>) : Map<K, V> {

	override val size: Int
		get() = delegate.size

	override fun isEmpty(): Boolean {
		return delegate.isEmpty()
	}

	override fun containsKey(key: K): Boolean {
		return delegate.containsKey(key)
	}

	override fun containsValue(value: V): Boolean {
		return delegate.containsValue(value)
	}

	override fun get(key: K): V? {
		return delegate[key]
	}

	override val keys: Set<K>
		get() = ReadOnlySet(delegate.keys)

	override val values: Collection<V>
		get() = ReadOnlyCollection(delegate.values)

	override val entries: Set<Map.Entry<K, V>>
		get() = ReadOnlyEntrySet(delegate.entries)

	/**
	 * Compares the wrapped map with other, so a plain map with the same contents counts as equal.
	 */
	override fun equals(other: Any?): Boolean {
		return delegate == other
	}

	override fun hashCode(): Int {
		return delegate.hashCode()
	}

	override fun toString(): String {
		return delegate.toString()
	}
}
