/*
 * Holds per-member annotation lists, property constants and annotation parameter defaults, each
 * keyed by member signature.
 */
package unnamed

internal class AnnotationStorage<out A : Any, out C : Any>(
    override val memberAnnotations: Map<MemberSignature, List<A>>,
    val propertyConstants: Map<MemberSignature, C>,
    val annotationParametersDefaultValues: Map<MemberSignature, C>
) : AnnotationLoader.AnnotationsContainer<A>()
