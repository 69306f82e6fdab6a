/*
 * Declares a loader that reads annotations of type A and constant values of type C from serialized
 * Kotlin metadata. Every annotation method narrows the AnnotationSource contract to lists of A,
 * located either by a ProtoContainer with the member proto or by a type proto with a NameResolver.
 * Two extra methods return one constant for a property or for an annotation parameter's default
 * value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

interface AnnotationLoader<A : Any, C : Any> : AnnotationSource<A> {
    override fun loadTypeAnnotations(typeProto: ConfigKey2, nameResolver: NameResolver): List<A>
    override fun loadTypeParameterAnnotations(typeParameterProto: TypeParameterProto, nameResolver: NameResolver): List<A>
    override fun loadClassAnnotations(container: ProtoContainer.Class): List<A>
    override fun loadCallableAnnotations(container: ProtoContainer, proto: DefaultMessage2, kind: Dependency): List<A>
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: ProtoValue): List<A>
    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: ProtoValue): List<A>
    override fun loadValueParameterAnnotations(container: ProtoContainer, callableProto: DefaultMessage2, kind: Dependency, parameterIndex: Int, proto: ValueParameterProto): List<A>
    override fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: DefaultMessage2, kind: Dependency): List<A>
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: ProtoEnumEntry): List<A>

    /**
     * Unlike the list-returning annotation loaders, both constant loaders return a nullable C, so
     * callers must handle a null result.
     */
    fun loadPropertyConstant(container: ProtoContainer, proto: ProtoValue, expectedType: KotlinType): C?
    fun loadAnnotationDefaultValue(container: ProtoContainer, proto: ProtoValue, expectedType: KotlinType): C?

    override fun loadAnnotation(annotationProto: AnnotationProto, nameResolver: NameResolver): A
}
