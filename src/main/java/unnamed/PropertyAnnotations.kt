/*
 * Pairs an annotation set with the ProductItem exposed as correspondingProperty.
 */
package unnamed

class PropertyAnnotations(
        annotations: Annotations,
        val correspondingProperty: ProductItem
) : AnnotatedBase(annotations), Annotated
