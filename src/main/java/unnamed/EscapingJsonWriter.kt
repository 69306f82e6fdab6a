/*
 * Builds JSON text in a char array taken from CharBufferPool, where position counts the valid
 * chars. Every write reserves room first through ensureCapacity, which may swap in a larger copy
 * of the array. writeQuoted copies the text in one go. It falls back to writeEscaped, char by
 * char, from the first char whose ESCAPE_MARKERS entry is nonzero. toString reads the valid chars,
 * and release gives the current array back to the pool.
 */
package unnamed

internal class EscapingJsonWriter : JsonWriter2 {
    
    private var buffer: CharArray = CharBufferPool.take()
    private var position: Int = 0
    
    /**
     * The array returned here may be a grown copy. toString reads that same array, so reading the
     * text belongs before release.
     */
    override fun release() {
        CharBufferPool.release(buffer)
    }
    
    override fun toString(): String {
        return String(buffer, 0, position)
    }
    
    override fun write(text: String) {
        val length: Int = text.length
        if (length == 0) {
            return
        }
        reserve(length)
        text.toCharArray(buffer, position, 0, length)
        position += length
    }
    
    override fun writeChar(c: Char) {
        reserve(1)
        buffer[position++] = c
    }
    
    override fun writeQuoted(text: String) {
        reserve(text.length + 2)
        // This local alias is taken after reserve. No growth happens before writeEscaped, which
        // uses the field instead.
        val bufferRemaining: CharArray = buffer
        var openQuoteIndex: Int = position
        buffer[openQuoteIndex++] = '"'
        val length: Int = text.length
        text.toCharArray(bufferRemaining, openQuoteIndex, 0, length)
        var closeQuoteIndex: Int = openQuoteIndex + length
        // Chars at or past the table size are kept as they are. If, say, text offset 1 has a
        // nonzero marker, writeEscaped(1, openQuoteIndex + 1, text) rewrites from there and adds
        // the closing quote itself.
        for (index: Int in openQuoteIndex until closeQuoteIndex) {
            val char: Char = bufferRemaining[index]
            if (char.code < ESCAPE_MARKERS.size &&
                ESCAPE_MARKERS [char.code] != 0.toByte()
            ) {
                writeEscaped(index - openQuoteIndex, index, text)
                return
            }
        }
        bufferRemaining[closeQuoteIndex] = '"'
        position = closeQuoteIndex + 1
    }
    
    override fun writeLong(value: Long) {
        write(value.toString())
    }
    
    // 첫 이스케이프 대상 문자부터 다시 써 가며 이스케이프하고, 끝에 닫는 따옴표를 붙인다.
    private fun writeEscaped(firstEscapedChar: Int, startSize: Int, string: String) {
        var startSize: Int = startSize
        val length: Int = string.length
        for (index: Int in firstEscapedChar until length) {
            // Two chars per step cover the backslash form, and marker 1 strings reserve their own
            // length. position is final only after the closing quote.
            startSize = ensureCapacity(startSize, 2)
            val char: Char = string[index]
            if (char.code < ESCAPE_MARKERS.size) {
                when (val marker: Byte = ESCAPE_MARKERS[char.code]) {
                    0.toByte() -> {
                        buffer[startSize++] = char
                    }
                    1.toByte() -> {
                        val escaped: String = ESCAPE_STRINGS[char.code]!!
                        startSize = ensureCapacity(startSize, escaped.length)
                        escaped.toCharArray(buffer, startSize, 0, escaped.length)
                        startSize += escaped.length
                        position = startSize
                    }
                    else -> {
                        buffer[startSize] = '\\'
                        buffer[startSize + 1] = marker.toInt().toChar()
                        startSize += 2
                        position = startSize
                    }
                }
            } else {
                buffer[startSize++] = char
            }
        }
        startSize = ensureCapacity(startSize, 1)
        buffer[startSize] = '"'
        position = startSize + 1
    }
    
    private fun reserve(expected: Int) {
        ensureCapacity(position, expected)
    }
    
    // 필요하면 버퍼를 늘리고, oldSize를 그대로 돌려준다.
    private fun ensureCapacity(oldSize: Int, additional: Int): Int {
        val newSize: Int = oldSize + additional
        if (buffer.size <= newSize) {
            // Grows to at least double oldSize. With size 16, oldSize 10 and additional 8, newSize
            // is 18, so the copy has max(18, 20) = 20 chars.
            val copy: CharArray = buffer.copyOf(newSize.coerceAtLeast(oldSize * 2))
            buffer  = copy
        }
        return oldSize
    }
}
