/*
 * Encodes values to byte arrays and decodes them back through a serializer registry.
 */
package unnamed

interface BinaryCodec : SerializersModuleOwner {
    fun <T> encodeToByteArray(serializer: ValueSerializer2<T>, value: T): ByteArray
    fun <T> decodeFromByteArray(deserializer: ValueSerializer<T>, bytes: ByteArray): T
    override val serializersModule: SerializerRegistry
}
