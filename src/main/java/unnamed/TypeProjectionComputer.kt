/*
 * Builds an out-variance projection of a type parameter's erased upper bound, which by default is
 * computed by the eraser from the given attributes.
 */
package unnamed

open class TypeProjectionComputer {
    open fun computeProjection(
            parameter: TypeParameterDescriptor,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: AbstractSimpleType = typeParameterUpperBoundEraser.getErasedUpperBound(parameter, typeAttr)
    ): TypeProjection {
        return TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
    }
}
