/*
 * Describes a value parameter: its annotations, optional name, annotated type and whether it is a
 * vararg.
 */
package unnamed

interface ValueParameterDescriptor : AnnotatedDescriptor2 {

    override val annotations: Collection<AnnotationInfo>

    override fun findAnnotation(fqName: QualifiedName): AnnotationInfo?

    override val isDeprecatedInJavaDoc: Boolean

    val name: IdentifierName?

    val type: AnnotatedElement2

    val isVararg: Boolean

}
