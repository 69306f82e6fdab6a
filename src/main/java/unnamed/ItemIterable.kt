package unnamed

/**
 * iterator() lacks the operator modifier, so for-loops cannot use this directly.
 */
interface ItemIterable<T> {
    /**
     * Returns an iterator over the elements of this object.
     */
    fun iterator(): Iterator<T>
}
