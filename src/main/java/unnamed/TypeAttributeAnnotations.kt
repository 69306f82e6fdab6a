package unnamed

import kotlin.properties.ReadOnlyProperty

private val annotationsAccessor = TypeAttributes.generateNullableAccessor(AnnotationsTypeAttribute::class)
        as ReadOnlyProperty<TypeAttributes, AnnotationsTypeAttribute?>

/**
 * Never null: falls back to Annotations.EMPTY when the attribute is absent.
 */
val TypeAttributes.annotations: Annotations
    get() = annotationsAttribute?.annotations ?: Annotations.EMPTY

val TypeAttributes.annotationsAttribute: AnnotationsTypeAttribute?
        by annotationsAccessor
