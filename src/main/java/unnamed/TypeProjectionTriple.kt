package unnamed

/**
 * Holds a type parameter together with its in and out projections
 */
class TypeProjectionTriple(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType) {
    /**
     * True when the in projection is a subtype of the out projection.
     */
    fun isConsistent(): Boolean = TypeSubstitutionChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
}
