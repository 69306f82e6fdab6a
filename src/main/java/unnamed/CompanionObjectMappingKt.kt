/*
 * True only for a companion object whose outer class id is in classIds.
 */
package unnamed

fun IntrinsicCompanionRegistry.isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean =
        DescriptorUtils.isCompanionObject(classDescriptor) && ClassDescriptorUtils.getClassId(classDescriptor)?.outerClassId in classIds
