/*
 * Resolves the type parameters of one owner into lazily built descriptors through a function
 * memoized by c.storageManager. Each descriptor's index is the constructor offset plus the
 * parameter's position in the owner. Parameters this resolver cannot handle are passed on to the
 * resolver in c.
 */
package unnamed

class LazyTypeParameterResolver(
    private val c: LazyContext,
    containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: TypeParametersHolder,
    offset: Int
) : JavaTypeParameterResolver {

    private val containingDeclaration: DeclarationDescriptor
    private val typeParameterIndices: Map<TypeParameterDescriptor, Int>
    private val typeParameterOffset: Int

    private val resolve: ComputableFunction<TypeParameterDescriptor, LazyTypeParameterDescriptor?>

    init {
        this.containingDeclaration = containingDeclaration
        // Index map built from the owner's type parameters; a parameter missing from it resolves
        // to null here.
        typeParameterIndices = typeParameterOwner.typeParameters.mapToIndex()
        typeParameterOffset = offset
        resolve = c.storageManager.createMemoizedFunctionWithNullableValues { resolveLazyTypeParameter(it) }
    }

    private fun resolveLazyTypeParameter(typeParameter: TypeParameterDescriptor): LazyTypeParameterDescriptor? {
        return createTypeParameter(typeParameter)
    }

    private fun createTypeParameter(typeParameter: TypeParameterDescriptor): LazyTypeParameterDescriptor? {
        // Example: with an offset of 2 and a parameter index of 1, the descriptor's index is 3.
        val javaTypeParameterIndex = typeParameterIndices[typeParameter] ?: return null
        return LazyTypeParameterDescriptor(
            c.child(
                this
            ).copyWithNewDefaultTypeQualifiers(containingDeclaration.annotations),
            typeParameter,
            typeParameterOffset + javaTypeParameterIndex,
            containingDeclaration
        )
    }

    override fun resolveTypeParameter(javaTypeParameter: TypeParameterDescriptor): TypeParameterDescriptor2? {
        // When this owner yields null, the lookup falls through to c.typeParameterResolver.
        return resolve.invoke(javaTypeParameter) ?: c.typeParameterResolver.resolveTypeParameter(javaTypeParameter)
    }
}
