/*
 * Supplies a serializer for a generic type, given the serializers of its type arguments.
 * ProviderSerializer computes one by calling its function on each invoke, while ConstantSerializer
 * ignores the arguments and returns one fixed serializer. Callers use either one through the
 * invoke operator.
 */
package unnamed

sealed class SerializerProvider {

    class ProviderSerializer(
        val provider: ParamFunction<List<ArrayLikeSerializer<*>>, ArrayLikeSerializer<*>>
    ) : SerializerProvider() {
        override fun invoke(typeArgumentsSerializers: List<ArrayLikeSerializer<*>>): ArrayLikeSerializer<*> {
            return provider(typeArgumentsSerializers)
        }
    }

    class ConstantSerializer(
        val serializer: ArrayLikeSerializer<*>
    ) : SerializerProvider() {

        override fun invoke(typeArgumentsSerializers: List<ArrayLikeSerializer<*>>): ArrayLikeSerializer<*> {
            return serializer
        }

        /**
         * Two constant providers are equal when their serializers are equal, and hashCode uses the
         * same serializer so the two stay consistent; ProviderSerializer keeps reference equality.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ConstantSerializer) {
                return false
            }
            return other.serializer == serializer
        }

        override fun hashCode(): Int {
            return serializer.hashCode()
        }
    }

    abstract operator fun invoke(
        typeArgumentsSerializers: List<ArrayLikeSerializer<*>>
    ): ArrayLikeSerializer<*>
}
