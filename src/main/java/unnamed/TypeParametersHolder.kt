/*
 * Contract for a declaration that owns type parameters and exposes them as a list of
 * TypeParameterDescriptor2.
 */
package unnamed

import unnamed.TypeParameterDescriptor2 as TypeParameterDescriptor

interface TypeParametersHolder :
    TypeParameterOwner {
    fun getTypeParameters(): List<TypeParameterDescriptor>

}
