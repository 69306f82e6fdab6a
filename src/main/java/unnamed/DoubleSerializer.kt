package unnamed

object DoubleSerializer : KSerializer<Double> {
    /**
     * Encoding and decoding go straight through the format's double methods.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): Double {
        return decoder.decodeDouble()
    }

    override fun serialize(encoder: Encoder, value: Double) {
        encoder.encodeDouble(value)
    }
}
