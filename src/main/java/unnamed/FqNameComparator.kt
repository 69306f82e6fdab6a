/*
 * Orders class descriptors alphabetically by their fully qualified name strings.
 */
package unnamed

internal object FqNameComparator: Comparator<ClassDescriptor> {
    override fun compare(o1: ClassDescriptor, o2: ClassDescriptor) =
        compareValues(DescriptorExtensions.getFqNameSafe(o1).asString(), DescriptorExtensions.getFqNameSafe(o2).asString())
}
