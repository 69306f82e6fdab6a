/*
 * Accepts a function only if none of its value parameters is a vararg or declares or inherits a
 * default value.
 */
package unnamed

object VarargsDefaultsChecker : DescribedChecker {
    override val description: String = "should not have varargs or parameters with default values"
    override fun check(functionDescriptor: FunctionDescriptor): Boolean =
            functionDescriptor.valueParameters.none {
                it.declaresOrInheritsDefaultValue() || it.varargElementType != null
            }
}
