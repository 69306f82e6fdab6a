/*
 * Builds a binary-class annotation and constant loader from the module, class finder and storage
 * manager, then sets the given metadata version on the new instance before returning it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

fun createBinaryClassAnnotationAndConstantLoader(
    module: ModuleDescriptor,
    notFoundClasses: NotFoundClasses,
    storageManager: StorageManager,
    kotlinClassFinder: KotlinClassFinder,
    metadataVersion: MetadataVersion
): BinaryClassAnnotationAndConstantLoader {
    return BinaryClassAnnotationAndConstantLoader(
        module = module,
        notFoundClasses = notFoundClasses,
        storageManager = storageManager,
        kotlinClassFinder = kotlinClassFinder
    ).apply {
        this.metadataVersion = metadataVersion
    }
}
