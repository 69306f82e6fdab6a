package unnamed

/**
 * Encode-only contract: no decoding is declared here.
 */
interface ValueSerializer2<T> {
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
