/*
 * Hands bn8 a name and a placeholder serializer whose only working member, childSerializers,
 * exposes the given primitive serializer; serialize, deserialize and descriptor all throw.
 */
package unnamed

fun <T> InlinePrimitiveDescriptor(name: String, primitiveSerializer: sx9<T>): wjg = bn8(name, object : n57<T> {
    override fun serialize(encoder: ec5, value: T) = throw IllegalStateException("unsupported")

    override fun deserialize(decoder: ve4): T = throw IllegalStateException("unsupported")

    override val descriptor: wjg
        get() = throw IllegalStateException("unsupported")

    override fun childSerializers(): Array<sx9<*>> = arrayOf(primitiveSerializer)
})
