/*
 * Looks up binary class data by class id or by light class descriptor and converts the result,
 * returning null when nothing is found.
 */
package unnamed

fun KotlinClassFinder.findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinJvmBinaryClass? =
    findKotlinClassOrContent(classId, metadataVersion)?.toKotlinJvmBinaryClass()

fun KotlinClassFinder.findKotlinClass(javaClass: LightClassDescriptor, metadataVersion: MetadataVersion): KotlinJvmBinaryClass? =
    findKotlinClassOrContent(javaClass, metadataVersion)?.toKotlinJvmBinaryClass()
