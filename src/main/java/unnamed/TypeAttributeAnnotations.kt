/*
 * Adds an annotations property to AttributeSet2 that is read through a generated nullable accessor
 * and falls back to Annotations.EMPTY when no element is stored.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty

private val annotationsAccessor = AttributeSet2.generateNullableAccessor(AnnotationContextElement::class)
        as ReadOnlyProperty<AttributeSet2, AnnotationContextElement?>

val AttributeSet2.annotations: Annotations
    get() = annotationsAttribute?.annotations ?: Annotations.EMPTY

internal val AttributeSet2.annotationsAttribute: AnnotationContextElement?
        by annotationsAccessor
