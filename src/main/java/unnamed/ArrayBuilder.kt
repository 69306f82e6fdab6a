package unnamed

/**
 * Like [PrimitiveArrayBuilder], for builders that report their fill level through
 * [getPosition]: a growable buffer whose [build] returns the elements written so far.
 */
abstract class ArrayBuilder<Array> {
    abstract fun getPosition(): Int

    abstract fun ensureCapacity(requiredCapacity: Int = getPosition() + 1)

    abstract fun build(): Array
}
