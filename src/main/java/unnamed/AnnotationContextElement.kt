/*
 * Wraps an Annotations value as a combinable attribute keyed by its own class, with equality by
 * the wrapped annotations.
 */
package unnamed

import kotlin.reflect.KClass

internal class AnnotationContextElement(val annotations: Annotations) : CombinableAttribute<AnnotationContextElement>() {
    override val key: KClass<out AnnotationContextElement>
        get() = AnnotationContextElement::class

    override fun equals(other: Any?): Boolean = other is AnnotationContextElement && other.annotations == annotations
    override fun hashCode(): Int = annotations.hashCode()

    override fun add(other: AnnotationContextElement?): AnnotationContextElement {
        // A null argument keeps this element; otherwise both annotation sets are composed into a
        // new one.
        if (other == null) return this
        return AnnotationContextElement(composeAnnotations(annotations, other.annotations))
    }

    /**
     * Only an equal element survives intersection.
     */
    override fun intersect(other: AnnotationContextElement?): AnnotationContextElement? =
        if (other == this) this else null
}
