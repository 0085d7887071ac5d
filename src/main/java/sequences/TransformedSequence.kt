package sequences

import app.readonly.collections.TransformingIterator

/**
 * Sequence whose elements are those of [sequence] passed through [transformer], computed lazily as
 * the iterator advances.
 */
class TransformedSequence<T, R>(
		val sequence: Sequence<T>,
		val transformer: (T) -> R
) : Sequence<R> {

	override fun iterator(): Iterator<R> {
		return TransformingIterator(this)
	}
}
