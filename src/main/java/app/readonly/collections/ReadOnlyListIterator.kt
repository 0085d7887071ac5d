/*
 * Forwards both directions and the index queries to the wrapped list iterator, with no set, add or
 * remove.
 */
package app.readonly.collections

class ReadOnlyListIterator<out E>(
		private val delegate: ListIterator<E>
) : ListIterator<E> {
	override fun hasNext(): Boolean = delegate.hasNext()

	override fun hasPrevious(): Boolean = delegate.hasPrevious()

	override fun next(): E = delegate.next()

	override fun nextIndex(): Int = delegate.nextIndex()

	override fun previous(): E = delegate.previous()

	override fun previousIndex(): Int = delegate.previousIndex()
}
