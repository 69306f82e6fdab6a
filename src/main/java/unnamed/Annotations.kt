/*
 * Holds annotation descriptors that can be iterated and looked up by fully qualified name. The
 * factory returns the shared EMPTY instance for an empty list and wraps any other list in
 * AnnotationList.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return firstOrNull { it.fqName == fqName }
    }

    fun hasAnnotation(fqName: FqName): Boolean {
        return findAnnotation(fqName) != null
    }

    companion object Companion {

        fun create(annotations: List<AnnotationDescriptor>): Annotations {
            return if (annotations.isEmpty()) { EMPTY } else AnnotationList(annotations)
        }

        val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            // Returns null without iterating, because the empty set holds nothing.
            override fun findAnnotation(fqName: FqName): Nothing? {
                return null
            }

            override fun iterator(): Iterator<AnnotationDescriptor> {
                return emptyList<AnnotationDescriptor>().iterator()
            }

            override fun toString(): String {
                return "EMPTY"
            }
        }

    }
}
