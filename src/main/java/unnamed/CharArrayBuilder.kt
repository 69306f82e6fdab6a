/*
 * Collects chars into a growable array. The chars of the starting buffer count as already
 * appended, and build returns a trimmed copy.
 */
package unnamed

class CharArrayBuilder(private var buffer: CharArray) : PrimitiveArrayBuilder<CharArray>() {
    
    override var position: Int = buffer.size
        private set
    
    init {
        ensureCapacity(10) // ensure a minimum capacity of 10 chars
    }
    
    internal fun append(c: Char) {
        ensureCapacity()
        buffer[position++] = c
    }
    
    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth is at least double. For example, a buffer of 10 asked for 11 grows to 20, and
            // a buffer of 10 asked for 30 grows to 30.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }
    
    override fun build(): CharArray {
        return buffer.copyOf(position)
    }
}
