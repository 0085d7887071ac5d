/*
 * Read-only set of map entries: contains uses the wrapped collection, and iteration wraps each
 * entry in ReadOnlyEntry through TransformingIterator's iterator constructor.
 */
package app.readonly.collections

class ReadOnlyEntrySet<K, V>(
		private val delegate: Set<Map.Entry<K, V>>
) : ReadOnlyCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {
	override fun contains(element: Map.Entry<K, V>): Boolean {
		return super.contains(element)
	}

	override fun iterator(): Iterator<Map.Entry<K, V>> {
		val iterator = delegate.iterator()

		return TransformingIterator<Map.Entry<K, V>, Map.Entry<K, V>>(iterator)
	}
}
