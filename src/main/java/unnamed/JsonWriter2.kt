package unnamed

interface JsonWriter2 {
    fun writeChar(char: Char)
    fun writeQuoted(text: String)
    fun write(text: String)
    fun writeLong(value: Long)
    fun release()

    companion object {
        /**
         * Passes the unescaped runs of [text] to [writeImpl] and, for each character that has an
         * entry in [ESCAPE_STRINGS], passes that entry instead of the character.
         */
        fun doWriteEscaping(text: String, writeImpl: (text: String, startIndex: Int, endIndex: Int) -> Unit) {
            var lastPos = 0
            var escapingPos = 0
            while (escapingPos < text.length) {
                // Characters whose code lies beyond the table, or whose entry is null, are passed
                // through unchanged.
                if (text[escapingPos].code < ESCAPE_STRINGS.size
                    && ESCAPE_STRINGS[text[escapingPos].code] != null
                ) {
                    // This flushes the pending plain run first. For two escaped characters in a
                    // row, this range is empty.
                    writeImpl.invoke(text, lastPos, escapingPos)
                    writeImpl.invoke(
                        ESCAPE_STRINGS[text[escapingPos].code]!!,
                        0,
                        ESCAPE_STRINGS[text[escapingPos].code]!!.length
                    )
                    escapingPos++
                    lastPos = escapingPos
                } else {
                    escapingPos++
                }
            }
            // This writes the tail after the last escape, which may be empty. For text with no
            // escapes, it is the whole string.
            writeImpl.invoke(text, lastPos, text.length)
        }
    }

}
