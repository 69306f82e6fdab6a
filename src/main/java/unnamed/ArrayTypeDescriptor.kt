/*
 * Describes an array type as an annotated element whose component type is also an annotated
 * element.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ArrayTypeDescriptor : AnnotatedElement2 {
    override val annotations: Collection<AnnotationInfo>

    override fun findAnnotation(fqName: FqName): AnnotationInfo?

    override val isDeprecatedInJavaDoc: Boolean

    val componentType: AnnotatedElement2
}
