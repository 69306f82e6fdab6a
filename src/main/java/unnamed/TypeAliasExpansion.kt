/*
 * Records one level of type alias expansion. It maps the alias's type parameters, by their
 * original descriptors, to the supplied arguments. It also links to the parent expansion so nested
 * expansions can detect an alias expanding into itself.
 */
package unnamed

class TypeAliasExpansion private constructor(
        val parent: TypeAliasExpansion?,
        val descriptor: TypeAliasDescriptor,
        val arguments: List<TypeProjection>,
        private val replacements: Map<TypeParameterDescriptor, TypeProjection>) {

    /**
     * Returns null unless the constructor's declaration is a type parameter present in this
     * alias's replacements.
     */
    fun getReplacement(constructor: TypeConstructor): TypeProjection? =
            (constructor.declarationDescriptor as? TypeParameterDescriptor)?.let { replacements[it] }

    fun isRecursion(descriptor: TypeAliasDescriptor): Boolean =
            this.descriptor == descriptor || (parent?.isRecursion(descriptor) ?: false)

    companion object {
        fun create(parent: TypeAliasExpansion?, typeAliasDescriptor: TypeAliasDescriptor, arguments: List<TypeProjection>): TypeAliasExpansion {
            // zip stops at the shorter list, so any surplus parameters or arguments are left
            // without a mapping.
            val replacements = typeAliasDescriptor.typeConstructor.parameters
                    .map { it.original }
                    .zip(arguments)
                    .toMap()

            return TypeAliasExpansion(parent, typeAliasDescriptor, arguments, replacements)
        }
    }
}
