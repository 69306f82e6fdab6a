/*
 * A type context that holds a class descriptor and an optional custom label name; its string form
 * is the type followed by the descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class LabelTypeContext(
    val classDescriptor: ClassDescriptor,
    receiverType: AbstractSimpleType,
    override val customLabelName: Name?,
    typed: Typed?
) : AbstractTypeContext(receiverType, typed), CustomLabelNameOwner {
    
    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
