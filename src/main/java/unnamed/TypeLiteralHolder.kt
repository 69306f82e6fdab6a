package unnamed

/**
 * Descriptor for [DescribedType].
 */
internal object TypeLiteralHolder : DescriptorBase<DescribedType>(DescribedType::class.java)
