/*
 * Maps each from-type-parameter's constructor to the matching to-parameter's default type,
 * building the substitution through rak.createByConstructorsMap.
 */
package unnamed

fun createMappedTypeParametersSubstitution(
    from: w23,
    to: w23
): rak {
    assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)
    return rak.createByConstructorsMap(
        from.declaredTypeParameters.map { it.typeConstructor }.zip(
            to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
        ).toMap()
    )
}
