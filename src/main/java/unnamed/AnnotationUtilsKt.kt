/*
 * Converts Annotations into a default AttributeSet2 and swaps the annotations attribute of a set,
 * returning the same set when the new instance is identical to the current one.
 */
package unnamed

fun Annotations.toDefaultAttributes(): AttributeSet2 =
    DefaultAnnotationConverter.toAttributes(this)

fun AttributeSet2.replaceAnnotations(newAnnotations: Annotations): AttributeSet2 {
    if (annotations === newAnnotations) return this

    var attrs = this

    val annotationsAttribute = annotationsAttribute
    if (annotationsAttribute != null) {
        attrs = attrs.remove(annotationsAttribute) ?: attrs
    }

    // The attribute is added if either check reports content, so an instance whose isEmpty is
    // false is kept even when it iterates nothing.
    if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
        attrs = attrs + AnnotationsAttribute(newAnnotations)
    }

    return attrs
}
