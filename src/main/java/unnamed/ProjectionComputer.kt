/*
 * Chooses the type argument that stands in for a type parameter once its bound is erased, using
 * its own rules only for raw type attributes and deferring all other attributes to the base class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.RawType

class ProjectionComputer : TypeProjectionComputer() {

    override fun computeProjection(
        parameter: TypeParameterDescriptor2,
        typeAttr: TypeAttr,
        typeParameterUpperBoundEraser: TypeParamUpperBoundEraser,
        erasedUpperBound: AbstractSimpleType
    ): TypeProjection {
        if (typeAttr !is RawType) return super.computeProjection(parameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound)

        // Non-raw attributes are treated as inflexible.
        val attr = if (typeAttr.isRaw) typeAttr else typeAttr.withFlexibility(Flexibility.INFLEXIBLE)

        // A lower flexible bound gets the erased bound as it is; otherwise a parameter that cannot
        // appear in out positions gets Nothing, a generic bound gets an out projection, and a
        // bound without parameters becomes a star projection.
        return when (attr.flexibility) {
            Flexibility.FLEXIBLE_LOWER_BOUND -> TypeProjectionImpl(VarianceKind.INVARIANT, erasedUpperBound)
            Flexibility.FLEXIBLE_UPPER_BOUND, Flexibility.INFLEXIBLE -> {
                val variance = parameter.variance
                if (!variance.allowsOutPosition) {
                    val builtins = DescriptorUtils.getBuiltIns(parameter)
                    TypeProjectionImpl(VarianceKind.INVARIANT, builtins.nothingType)
                } else {
                    val parameters = erasedUpperBound.constructor.parameters
                    if (!parameters.isEmpty()) {
                        TypeProjectionImpl(VarianceKind.OUT_VARIANCE, erasedUpperBound)
                    } else {
                        TypeNullabilityUtils.makeStarProjection(parameter, attr)!!
                    }
                }
            }
        }
    }
}
