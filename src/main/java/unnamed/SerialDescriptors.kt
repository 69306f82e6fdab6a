/*
 * Lets a serializers module find descriptors through the class a descriptor has captured. It can
 * return the contextual serializer's descriptor, or the descriptors of all serializers registered
 * under that class as a polymorphic base.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Unwraps delegating descriptors recursively until a context descriptor supplies its class; any
 * other kind yields null.
 */
public val SerialDescriptor.capturedKClass: KClass<*>?
    get() = when (this) {
        is ContextDescriptor -> kClass
        is DelegatingDescriptor -> original.capturedKClass
        else -> null
    }

public fun SerializersModule.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    val kClass = descriptor.capturedKClass ?: return null
    return getContextual(kClass)?.descriptor
}

public fun SerializersModule.getPolymorphicDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val baseClass = descriptor.capturedKClass ?: return emptyList()
    // A base with no registered entry gives an empty list rather than null.
    return (this as PolymorphicSerialModule).polyBase2Serializers[baseClass]?.map { it.value.descriptor }
        ?: emptyList()
}

/**
 * Fuses this [SerialDescriptor] with the given [context] class into a [ContextDescriptor].
 */
public fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor {
    return ContextDescriptor(this, context)
}
