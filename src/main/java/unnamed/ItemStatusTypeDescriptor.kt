package unnamed

/**
 * Shared descriptor for nullable ItemStatusType, built on its Java class.
 */
object ItemStatusTypeDescriptor : DescriptorBase<ItemStatusType?>(ItemStatusType::class.java)
