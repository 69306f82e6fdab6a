/*
 * Provides one shared DescriptorBase instance bound to DescribedData's Java class.
 */
package unnamed

object DescribedDataDescriptor : DescriptorBase<DescribedData>(DescribedData::class.java)
