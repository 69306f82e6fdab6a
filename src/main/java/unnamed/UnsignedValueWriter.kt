/*
 * JsonPrinter subclass that writes each signed integer type as its unsigned reinterpretation,
 * inside quotes when forceQuoting is true.
 */
package unnamed

class UnsignedValueWriter(
    writer: JsonWriter,
    private val forceQuoting: Boolean
) : JsonPrinter(writer) {

    /**
     * For example, -1 prints as 4294967295; the else branch calls a String overload, not this
     * method.
     */
    override fun print(v: Int) {
        if (forceQuoting) {
            printQuoted(v.toUInt().toString())
        } else {
            print(v.toUInt().toString())
        }
    }

    override fun print(v: Long) {
        if (forceQuoting) {
            printQuoted(v.toULong().toString())
        } else {
            print(v.toULong().toString())
        }
    }

    /**
     * A Byte of -1 prints as 255.
     */
    override fun print(v: Byte) {
        if (forceQuoting) {
            printQuoted(v.toUByte().toString())
        } else {
            print(v.toUByte().toString())
        }
    }

    override fun print(v: Short) {
        if (forceQuoting) {
            printQuoted(v.toUShort().toString())
        } else {
            print(v.toUShort().toString())
        }
    }
}
