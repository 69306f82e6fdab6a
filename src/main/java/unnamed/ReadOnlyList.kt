/*
 * A sealed, Iterable base that is read through indexed get and set plus size. Its iterator always
 * throws UnsupportedOperationException.
 */
package unnamed

/**
 * 인덱스로 원소를 읽고 쓰는 Iterable
 */
sealed class ReadOnlyList<T : Any> : Iterable<T> {
    override fun iterator(): Iterator<T> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    abstract operator fun get(index: Int): T?

    abstract val size: Int

    abstract operator fun set(index: Int, value: T)
}
