/*
 * Yields read-only elements from one of two sources picked by the constructor. A raw iterator's
 * elements are wrapped in ReadOnlyEntry, and a TransformedSequence's elements go through its
 * transformer. hasNext forwards to the stored iterator either way.
 */
package app.readonly.collections

import sequences.TransformedSequence

/**
 * Iterator that applies a transformation to each element to produce a new type
 */
class TransformingIterator<T, R> : Iterator<R> {
	/**
	 * Meant for iterators of map entries, as ReadOnlyEntrySet passes, because next wraps each
	 * element as an entry.
	 */
	constructor(iterator: Iterator<T>) {
		this.kind = KIND_ITERATOR
		this.source = iterator
		this.iterator = iterator
	}

	constructor(transformedSequence: TransformedSequence<T, R>) {
		this.kind = KIND_SEQUENCE
		this.source = transformedSequence
		this.iterator = transformedSequence.sequence.iterator()
	}

	/**
	 * What is the source iterator/sequence
	 */
	private val kind: Int
	private val source: Any
	private val iterator: Iterator<T>

	companion object {
		private const val KIND_ITERATOR = 0
		private const val KIND_SEQUENCE = 1
	}

	override fun hasNext(): Boolean {
		return when (kind) {
			KIND_ITERATOR -> iterator.hasNext()
			else -> iterator.hasNext()
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun next(): R {
		return when (kind) {
			KIND_ITERATOR -> {
				val kvs = source as Iterator<Map.Entry<*, *>>
				val next = kvs.next()
				ReadOnlyEntry(next) as R //If we are here, it must be this type
			}
			else -> {
				val sequence = source as TransformedSequence<T, R>
				val transformer = sequence.transformer
				val next = iterator.next()
				return transformer(next)
			}
		}
	}

	/**
	 * Throws UnsupportedOperationException for both kinds, so nothing can be removed through this
	 * iterator.
	 */
	fun remove() {
		when (kind) {
			KIND_ITERATOR -> {
				throw UnsupportedOperationException("Operation is not supported for read-only collection")
			}
			else -> {
				throw UnsupportedOperationException("Operation is not supported for read-only collection")
			}
		}
	}
}
