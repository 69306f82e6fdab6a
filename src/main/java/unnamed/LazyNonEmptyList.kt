/*
 * A lazily computed annotation list whose isEmpty answers false without forcing the computation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyNonEmptyList(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : LazyListBase(storageManager, compute) {

    override fun isEmpty(): Boolean = false
}
