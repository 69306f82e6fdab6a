/*
 * Chooses PrettyJsonWriter when prettyPrint is on, otherwise a plain JsonPrinter.
 */
package unnamed

internal fun Composer(sb: JsonWriter2, json: JsonFormat): JsonPrinter {
    return if (json.configuration.prettyPrint) PrettyJsonWriter(
        sb,
        json
    ) else JsonPrinter(sb)
}
