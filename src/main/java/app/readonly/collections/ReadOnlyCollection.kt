package app.readonly.collections

/**
 * Collection that wraps another collection with read-only functions. Its iterator throws on
 * remove; equality, hashCode and toString come from the wrapped collection.
 */
open class ReadOnlyCollection<E>(
		private val delegate: Collection<E>
) : Collection<E> {

	override val size: Int
		get() = delegate.size

	override fun isEmpty(): Boolean {
		return delegate.isEmpty()
	}

	override fun contains(element: E): Boolean {
		return delegate.contains(element)
	}

	override fun containsAll(elements: Collection<E>): Boolean {
		return delegate.containsAll(elements)
	}

	override fun iterator(): Iterator<E> {
		val iterator = delegate.iterator()
		return object : Iterator<E> {
			override fun hasNext(): Boolean = iterator.hasNext()

			override fun next(): E = iterator.next()
		}
	}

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
