/*
 * Iterates over consecutive JSON values read from one shared lexer.
 */
package unnamed

class JsonLexerIterator<T>(
    private val json: JsonFormat,
    private val lexer: JsonLexer,
    deserializer: ValueSerializer<T>
) : Iterator<T> {
    override fun hasNext(): Boolean {
        return lexer.isNotEof()
    }

    /**
     * Each call builds a fresh decoder over the shared lexer, so it resumes after the previous
     * value.
     */
    override fun next(): T =
        StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null).decodeSerializableValue(deserializer)

    private val deserializer = deserializer
}
