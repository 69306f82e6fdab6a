package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public class JsonLiteral internal constructor(
        body: Any,
        /**
         * Explicitly indicates whether this element was quoted in the source or not.
         */
        public override val isString: Boolean,
        internal val coerceToInlineType: SerialDescriptor? = null,
) : JsonPrimitive() {
    /**
     * Content of this element as a string.
     */
    public override val content: String = body.toString()

    init {
        // Throws IllegalArgumentException if a descriptor is given that is not inline.
        require(coerceToInlineType == null || coerceToInlineType.isInline)
    }

    /**
     * Equality ignores coerceToInlineType, so literals differing only in it compare equal.
     */
    override fun equals(other: Any?): Boolean =
            this === other || (other is JsonLiteral && isString == other.isString && content == other.content)

    override fun hashCode(): Int {
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        return 31 * isString.hashCode() + content.hashCode()
    }

    /*
     * String content is printed quoted, any other literal as it is.
     */
    override fun toString(): String {
        if (isString) {
            // printQuoted writes the quotes and escapes, so the output is quoted JSON text.
            val sb = StringBuilder()
            sb.printQuoted(content)
            return sb.toString()
        } else {
            return content
        }
    }
}
