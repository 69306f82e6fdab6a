/*
 * Computes the JVM erasure of Kotlin reflection types. A class erases to itself. A type parameter
 * erases to its first bound that is a real class, or else its first bound, or else Any. Any other
 * classifier throws.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // A class bound is preferred over interface and annotation bounds. For example, with
            // bounds Comparable<T> and Number, the result is Number.
            val firstConcreteBound = upperBounds.firstOrNull { upperBound ->
                when (val classDescriptor = (upperBound as KTypeImpl).type.constructor.declarationDescriptor) {
                    is ClassDescriptor -> classDescriptor.kind != ClassKind.INTERFACE &&
                        classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                    else -> false
                }
            }
            val bound = firstConcreteBound ?: upperBounds.firstOrNull()
            // Bounds are erased recursively, so a bound that is itself a type parameter resolves
            // to that parameter's erasure.
            bound?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
