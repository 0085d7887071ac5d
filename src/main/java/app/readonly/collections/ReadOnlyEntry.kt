package app.readonly.collections

/**
 * Entry that wraps another entry with read-only functions
 */
class ReadOnlyEntry<out K, out V>(
		private val delegate: Map.Entry<K, V>
) : Map.Entry<K, V> {
	/**
	 * Reads through to delegate on every access; setValue is never reached.
	 */
	override val key: K
		get() = delegate.key

	override val value: V
		get() = delegate.value
}
