/*
 * Singleton descriptor for DescribedType, passing its Java class to DescriptorBase.
 */
package unnamed

object DescribedTypeRef : DescriptorBase<DescribedType>(DescribedType::class.java)
