/*
 * Lazily maps each item of an ItemIterable through a function that also receives the item's
 * zero-based position.
 */
package unnamed

class IndexedSequence2<T, R>(
	private val sequence: ItemIterable<T>,
	private val transformer: BinaryFunction<Int, T, R>
) : ItemIterable<R> {
	/**
	 * Every call creates a fresh counter and underlying iterator, so each pass restarts at
	 * position 0.
	 */
	override operator fun iterator(): Iterator<R> = object : Iterator<R> {
		var index = 0
		val iterator = sequence.iterator()

		override fun hasNext(): Boolean = iterator.hasNext()

		override fun next(): R {
			val current = index++
			// the running index must not wrap around past Int.MAX_VALUE
			if (current < 0) {
				throw ArithmeticException("Index overflow")
			}
			return transformer.invoke(current, iterator.next())
		}
	}
}
