/*
 * Serializes a Short by passing it straight to the encoder's and decoder's short methods.
 */
package unnamed

object ShortSerializer : sx9<Short> {
    override val descriptor: wjg = jnd("kotlin.Short", fnd.h)

    override fun serialize(encoder: ec5, value: Short) {
        encoder.encodeShort(value)
    }

    override fun deserialize(decoder: ve4): Short {
        return decoder.decodeShort()
    }
}
