package unnamed

/**
 * A growable buffer of one primitive array type, filled element by element while an array is
 * decoded. [position] is the number of elements written so far; [build] returns exactly those.
 */
abstract class PrimitiveArrayBuilder<Array> {
    internal abstract val position: Int

    internal abstract fun ensureCapacity(requiredCapacity: Int = position + 1)

    internal abstract fun build(): Array
}
