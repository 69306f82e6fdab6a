/*
 * Growable int buffer that starts with the given array, using its length as the write position. It
 * appends one value at a time, and build returns a copy cut to the written length.
 */
package unnamed

internal class IntArrayBuilder(
    bufferWithData: IntArray
) : ArrayBuilder<IntArray>() {

    private var buffer: IntArray

    private var position: Int

    init {
        this.buffer = bufferWithData
        position = bufferWithData.size
        ensureCapacity(10)
    }

    internal fun append(c: Int) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun ensureCapacity(requiredCapacity:Int) {
        val a = buffer
        if (a.size < requiredCapacity) {
            // Growth at least doubles the array; for example, a size-10 array that needs 11 grows
            // to 20.
            buffer = a.copyOf(requiredCapacity.coerceAtLeast(a.size * 2))
        }
    }

    override fun getPosition(): Int = position

    override fun build(): IntArray = buffer.copyOf(getPosition())

}
