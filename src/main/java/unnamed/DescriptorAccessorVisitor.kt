package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

/**
 * Descriptor visitor which creates the callable for a function descriptor, and for a property descriptor
 * picks the implementation by mutability and by the number of receivers (at most two).
 */
open class DescriptorAccessorVisitor(
    private val container: DeclarationContainer
) : DescriptorVisitor<StateSupplierHolder<*>, Unit>() {
    /**
     * Functions get the same callable whatever their receivers or mutability.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): StateSupplierHolder<*> =
        TvService(container, descriptor)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): StateSupplierHolder<*> {
        val fieldType = descriptor.extensionReceiverParameter
        // Counts the dispatch and extension receivers, so 0 to 2; a member extension property has
        // both and counts 2.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + if (fieldType != null) 1 else 0

        // Mutable and read-only properties use separate implementations for each receiver count.
        return if (descriptor.isVar) {
            when (receiverCount) {
                0 -> MutableProperty2(container, descriptor)
                1 -> MutablePropertyImpl(container, descriptor)
                2 -> MutableProperty(container, descriptor)
                else -> throw FatalError("Unsupported property: $descriptor")
            }
        } else {
            when (receiverCount) {
                0 -> PropertyImpl(container, descriptor)
                1 -> ReflectivePropertyImpl(container, descriptor)
                2 -> PropertyReference2Impl(container, descriptor)
                else -> throw FatalError("Unsupported property: $descriptor")
            }
        }
    }
}
