/*
 * Pretty-printing JSON printer where each item after the first starts on a new line, indented by
 * the configured indent string repeated once per nesting level.
 */
package unnamed

internal class PrettyJsonWriter(
    writer: JsonWriter2,
    private val json: JsonFormat
) : JsonPrinter(writer) {
    private var indentLevel: Int = 0

    override fun unIndent() {
        indentLevel--
    }

    override fun indent() {
        // This flag makes the next nextItemIfNotFirst call skip its line break.
        writingFirst = true
        indentLevel++
    }

    override fun space() {
        print(' ')
    }

    override fun nextItemIfNotFirst() {
        if (writingFirst) writingFirst = false else nextItem()
    }

    override fun nextItem() {
        writingFirst = false
        print("\n")
        repeat(indentLevel) { print(json.configuration.prettyPrintIndent) }
    }
}
