/*
 * Forwards hasNext and next to the wrapped iterator, with no removal.
 */
package app.readonly.collections

class ReadOnlyIterator<out E>(
		private val delegate: Iterator<E>
) : Iterator<E> {
	override fun hasNext(): Boolean = delegate.hasNext()

	override fun next(): E = delegate.next()
}
