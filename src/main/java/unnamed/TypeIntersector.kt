/*
 * Intersects a collection of types into one type. A single input is returned as is. Otherwise each
 * input contributes its lower bound. The result is an error type if any input is an error, a plain
 * intersection when none is flexible, or a flexible type whose lower and upper bounds are
 * intersected separately.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType

fun intersectTypes(types: Collection<DelegatingSimpleType>): DelegatingSimpleType {
    return when (types.size) {
        // An empty collection has no intersection, so it is rejected with IllegalStateException.
        0 -> throw IllegalStateException("Expected some types")
        1 -> types.single()
        else -> {
            var hasError = false
            var hasFlexible = false
            val lowerBounds = types.map { typeToIntersect ->
                hasError = hasError || typeToIntersect.isError
                when(typeToIntersect) {
                    is SimpleType -> typeToIntersect
                    is FlexibleType -> {
                        // Because map is inline, this return exits intersectTypes itself. The
                        // first dynamic input becomes the whole result, and later inputs are not
                        // examined.
                        if (typeToIntersect.isDynamic()) return typeToIntersect

                        hasFlexible = true
                        typeToIntersect.lowerBound
                    }
                }
            }

            when {
                // This is checked only after the loop, so an early dynamic return takes precedence
                // even over an error input.
                hasError -> ErrorTypeFactory.createErrorType(
                    ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES,
                    types.toString()
                )

                !hasFlexible -> IntersectionTypeMerger.intersectTypes(lowerBounds)
                else -> {
                    // For example, with inputs A and a flexible B, the lower bound is A ∩
                    // B.lowerBound, and the upper bound is A ∩ B's upper bound.
                    FlexibleTypeFactory2.flexibleType(
                        IntersectionTypeMerger.intersectTypes(lowerBounds),
                        IntersectionTypeMerger.intersectTypes(types.map { it.upperIfFlexible() })
                    )
                }
            }
        }
    }
}
