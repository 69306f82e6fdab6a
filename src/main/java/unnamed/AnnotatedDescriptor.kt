package unnamed

/**
 * Restates inherited members so one type exposes annotations, name and deprecation together.
 */
interface AnnotatedDescriptor : CallableDescriptor, NamedElement {
    override fun findAnnotation(fqName: QualifiedName): AnnotationElement?

    override val annotations: Collection<AnnotationElement>

    override val name: ElementName

    override val isDeprecatedInJavaDoc: Boolean
}
