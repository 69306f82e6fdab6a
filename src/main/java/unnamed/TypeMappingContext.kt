/*
 * Callbacks a type mapper relies on: predefined types and internal names for class descriptors,
 * error-type handling, a common supertype of several types and optional type preprocessing.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeMappingContext<T : Any> {
    fun getPredefinedTypeForClass(descriptor: ClassDescriptor): T?

    fun getPredefinedInternalNameForClass(descriptor: ClassDescriptor): String?

    fun getPredefinedFullInternalNameForClass(descriptor: ClassDescriptor): String?

    fun processErrorType(kotlinType: KotlinType, descriptor: ClassDescriptor)

    fun commonSupertype(types: Collection<KotlinType>): KotlinType

    fun preprocessType(kotlinType: KotlinType): KotlinType?
}
