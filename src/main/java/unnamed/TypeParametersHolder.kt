package unnamed

/**
 * A TypeParameterOwner that also lists its type parameters as descriptors.
 */
interface TypeParametersHolder :
    TypeParameterOwner {
    fun getTypeParameters(): List<TypeParameterDescriptor>

}
