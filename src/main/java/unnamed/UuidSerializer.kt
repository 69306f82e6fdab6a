package unnamed

/**
 * Serializes [Uuid] as its string representation.
 */
public object UuidSerializer: ArrayLikeSerializer<Uuid> {
    /**
     * The string kind makes formats write the Uuid as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING)

    /**
     * Deserializes a [Uuid] from its string representation.
     */
    override fun deserialize(decoder: Decoder): Uuid = Uuid.parse(decoder.decodeString())

    /**
     * Serializes a [Uuid] to its string representation.
     */
    override fun serialize(encoder: Encoder, value: Uuid) = encoder.encodeString(value.toString())
}
