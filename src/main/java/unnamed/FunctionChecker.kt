/*
 * Defines named rules that test a FunctionDescriptor, each carrying a description of what it
 * requires. MemberFunctionChecker accepts only functions with a dispatch receiver.
 * MemberOrExtensionChecker also accepts functions with an extension receiver.
 */
package unnamed

abstract class FunctionChecker(override val description: String) : DescribedChecker {
    abstract override fun check(functionDescriptor: FunctionDescriptor): Boolean

    object MemberFunctionChecker : FunctionChecker("must be a member function") {
        override fun check(functionDescriptor: FunctionDescriptor): Boolean =
                functionDescriptor.dispatchReceiverParameter != null
    }

    object MemberOrExtensionChecker :
        FunctionChecker("must be a member or an extension function") {
        override fun check(functionDescriptor: FunctionDescriptor): Boolean =
                functionDescriptor.dispatchReceiverParameter != null ||
                        functionDescriptor.extensionReceiverParameter != null
    }
}
