/*
 * Loads annotations and compile-time property constants from serialized metadata, passing both to
 * one AnnotationDeserializer built from the module and the class lookup. Annotation default values
 * are not loaded and always come back null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

class ProtoAnnotationLoader(
    module: ModuleDescriptor,
    notFoundClasses: NotFoundClassLookup,
    protocol: SerializerProtocol
) : BaseAnnotationLoader<AnnotationDescriptor>(protocol),
    AnnotationLoader<AnnotationDescriptor, ConstantValueWrapper<*>> {
    private val deserializer: AnnotationDeserializer = AnnotationDeserializer(module, notFoundClasses)

    override fun loadPropertyConstant(container: ProtoContainer, proto: ProtoValue, expectedType: AbstractSimpleType): ConstantValueWrapper<*>? {
        // A property without the compile-time value extension yields null, meaning it has no
        // constant; otherwise the value is resolved against the expected type through the
        // container's name resolver.
        val value = getExtensionOrNull(proto, protocol.compileTimeValue)
            ?: return null

        return deserializer.resolveValue(expectedType, value, container.nameResolver)
    }

    override fun loadAnnotationDefaultValue(
        container: ProtoContainer,
        proto: ProtoValue,
        expectedType: AbstractSimpleType,
    ): ConstantValueWrapper<*>? {
        return null
    }

    override fun loadAnnotation(proto: AnnotationProto, nameResolver: StringTable): AnnotationDescriptor {
        return deserializer.deserializeAnnotation(proto, nameResolver)
    }
}
