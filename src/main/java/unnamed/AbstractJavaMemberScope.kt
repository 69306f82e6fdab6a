/*
 * Supplies default Java member scope behaviour: there is no companion descriptor, method
 * signatures pass through unchanged, and no implicit functions are added.
 */
package unnamed

abstract class AbstractJavaMemberScope(c: LazyContext) : StateHolder(c) {

    override fun getCompanionDescriptor(): CompanionDescriptor? = null

    override fun resolveMethodSignature(method: yj9, methodTypeParameters: List<TypeParameterDescriptor2>, returnType: AbstractSimpleType, valueParameters: List<ItemSource>): SignatureResult {
        // Returns the inputs as given, with a null second field, a false flag and an empty list,
        // so no signature adjustment is applied.
        return SignatureResult(returnType, null, valueParameters, methodTypeParameters, false, emptyList())
    }

    override fun computeImplicitFunctions(name: k4c, result: Collection<ProductItem>) {}
}
