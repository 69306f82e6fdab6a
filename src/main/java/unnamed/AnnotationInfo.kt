/*
 * Describes an annotation: its named arguments, optional class id, two flags and a resolve step.
 */
package unnamed

interface AnnotationInfo : TypeParameterOwner {
    val arguments: Collection<NamedItem2>

    val classId: ClassId?

    val isFreshlySupportedTypeUseAnnotation: Boolean

    val isIdeExternalAnnotation: Boolean

    fun resolve(): LightClassDescriptor?
}
