/*
 * Prints string values quoted only when forceQuoting is set, and otherwise writes them raw through
 * print.
 */
package unnamed

internal class ForceQuotingPrinter(writer: JsonWriter2, private val forceQuoting: Boolean) : JsonPrinter(writer) {
    override fun printQuoted(value: String) = when {
        forceQuoting -> super.printQuoted(value)
        else -> super.print(value)
    }
}
