/*
 * Exposes a reflection AnnotatedElement, which may be null, and narrows the inherited annotation
 * lookups to JavaAnnotationInfo.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import java.lang.reflect.AnnotatedElement

interface JavaAnnotatedElement : AnnotatedDescriptor2 {
    val element: AnnotatedElement?

    override val annotations: List<JavaAnnotationInfo>

    override val isDeprecatedInJavaDoc: Boolean

    override fun findAnnotation(fqName: FqName): JavaAnnotationInfo?
}
