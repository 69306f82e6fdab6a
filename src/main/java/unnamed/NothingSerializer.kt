/*
 * Serializer for kotlin.Nothing that uses NothingDescriptor; both decoding and encoding always
 * throw InvalidInputException, since Nothing has no values.
 */
package unnamed

internal object NothingSerializer : ArrayCollectionSupport<Nothing> {

    override val descriptor: ElementDescriptor = NothingDescriptor

    override fun deserialize(decoder: DecoderLike): Nothing {
        throw InvalidInputException("'kotlin.Nothing' does not have instances")
    }

    override fun serialize(encoder: Encoder, value: Nothing) {
        throw InvalidInputException("'kotlin.Nothing' cannot be serialized")
    }
}
