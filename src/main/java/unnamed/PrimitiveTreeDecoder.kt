/*
 * Decodes a single primitive SerializableValue. Init pushes the tag "primitive", each tagged
 * primitive read returns the whole value, and the element index is always 0.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveTreeDecoder(
    json: JsonFormat,
    override val value: SerializableValue,
    polymorphicDiscriminator: String? = null
) : JsonReaderBase(
    json,
    value,
    polymorphicDiscriminator
) {
    init {
        pushTag("primitive")
    }

    override fun decodeTaggedPrimitive(tag: String): SerializableValue {
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return value
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0
}
