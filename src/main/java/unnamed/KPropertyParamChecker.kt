/*
 * Checks that a function's second value parameter can accept a star-projected KProperty, and
 * reports a fixed message as its description.
 */
package unnamed

object KPropertyParamChecker : DescribedChecker {
    private val secondParamMessage = "second parameter must be of type KProperty<*> or its supertype"

    override fun check(functionDescriptor: FunctionDescriptor2): Boolean {
        // Reads index 1 directly, so the descriptor must have at least two value parameters.
        val secondParam = functionDescriptor.valueParameters[1]
        // If no KProperty type can be built for the parameter's module, the check fails.
        val kPropertyStarType = KPropertyTypeFactory.createKPropertyStarType(secondParam.module) ?: return false
        // Nullability is stripped first, so a nullable KProperty parameter type also passes.
        return kPropertyStarType.isSubtypeOf(secondParam.type.makeNotNullable())
    }

    override fun invoke(functionDescriptor: FunctionDescriptor2): String? = super.invoke(functionDescriptor)

    override val description: String get() = secondParamMessage
}
