package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedDescriptor2 : TypeParameterOwner {
    /**
     * Returns `true` if the documentation of this element marks it as deprecated.
     */
    val isDeprecatedInJavaDoc: Boolean

    /**
     * Returns the annotations used on this element.
     */
    val annotations: Collection<AnnotationInfo>

    /**
     * Nullable, so callers must handle no annotation matching fqName.
     */
    fun findAnnotation(fqName: FqName): AnnotationInfo?
}
