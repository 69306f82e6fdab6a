/*
 * Re-declares as abstract overrides the annotation lookup, annotation list, name and deprecation
 * flag inherited from AnnotatedDescriptor2 and NamedItem.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface AnnotatedDescriptor : AnnotatedDescriptor2, NamedItem {
    override fun findAnnotation(fqName: FqName): AnnotationInfo?

    override val annotations: Collection<AnnotationInfo>

    override val name: Name

    override val isDeprecatedInJavaDoc: Boolean
}
