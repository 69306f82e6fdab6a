/*
 * Substitutes type arguments for type parameters by position. The parameters and arguments arrays
 * are matched by index.
 */
package unnamed

class IndexedParametersSubstitution(val parameters: Array<TypeParameterDescriptor2>, val arguments: Array<TypeProjection>, private val approximateCapturedTypes: Boolean = false) : TypeSubstitution() {
    override fun approximateContravariantCapturedTypes(): Boolean {
        return approximateCapturedTypes
    }

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }

    /**
     * Returns null for keys whose constructor is not declared by a TypeParameterDescriptor2.
     */
    override fun get(key: AbstractSimpleType): TypeProjection? {
        val parameterDescriptor = key.constructor.declarationDescriptor as? TypeParameterDescriptor2 ?: return null

        val index = parameterDescriptor.index
        // The index must be in range, and the parameter stored there must have the same type
        // constructor. This keeps a parameter from another declaration with the same index from
        // being replaced.
        return if (index < parameters.size && parameters[index].typeConstructor == parameterDescriptor.typeConstructor) {
            arguments[index]
        } else {
            null
        }
    }
    /**
     * Converts both lists to arrays, and approximateCapturedTypes defaults to false.
     */
    constructor(parameters: List<TypeParameterDescriptor2>, argumentsList: List<TypeProjection>) :
            this(parameters.toTypedArray(), argumentsList.toTypedArray())

}
