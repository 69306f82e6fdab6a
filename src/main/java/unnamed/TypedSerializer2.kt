/*
 * Singleton DescriptorBase for DescribedType, given that type's Java class through its
 * constructor.
 */
package unnamed

internal object TypedSerializer2 : DescriptorBase<DescribedType>(DescribedType::class.java)
