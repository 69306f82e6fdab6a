package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedDescriptor2 : TypeParameterOwner {
    /**
     * Returns `true` if the documentation of this element marks it as deprecated.
     */
    fun isDeprecatedInJavaDoc(): Boolean

    /**
     * Returns the annotations used on this element.
     */
    fun getAnnotations(): Collection<AnnotationInfo2>

    /**
     * Nullable, so callers must handle no annotation matching fqName.
     */
    fun findAnnotation(fqName: FqName): AnnotationInfo2?
}
