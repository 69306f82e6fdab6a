/*
 * Extends ReflectType, narrowing annotation lookup and listing to AnnotationUsage and adding an
 * optional annotated type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedDeclaration : ReflectType {

    override val isDeprecatedInJavaDoc: Boolean

    override fun findAnnotation(fqName: FqName): AnnotationUsage?

    override val annotations: Collection<AnnotationUsage>

    val type: AnnotatedType?
}
