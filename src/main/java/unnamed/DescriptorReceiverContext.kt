/*
 * Receiver context tied to an annotated declaration, with the receiver type and dispatch receiver
 * reference kept in its base class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class DescriptorReceiverContext(
    val declarationDescriptor: Annotated2,
    receiverType: AbstractSimpleType,
    override val customLabelName: Name?,
    dispatchReceiverRef: Typed?
) : ReceiverContextBase(receiverType, dispatchReceiverRef), ReceiverContext {

    override fun toString(): String {
        return "Cxt { " + declarationDescriptor + " }"
    }
}
