/*
 * Read-only list holding one value at one index; get returns null at any other index, and set
 * always throws.
 */
package unnamed

/**
 * 단일 데이터 리스트
 */
class SingleValueList<T : Any>(val value: T, val index: Int) : ReadOnlyList<T>() {
	override fun get(i: Int): T? {
		return if (i == index) value else null
	}

	override val size: Int get() = 1

	override fun set(i: Int, value: T) {
		throw IllegalStateException()
	}

	override fun iterator(): Iterator<T> {
		return object : Iterator<T> {
			/**
			 * Cleared by the first next, so a second call throws NoSuchElementException.
			 */
			var notVisited = true

			override fun hasNext(): Boolean = notVisited

			override fun next(): T {
				if (!notVisited) {
					throw NoSuchElementException()
				}
				notVisited = false
				return value
			}
		}
	}
}
