/*
 * Builds package views for a module. DefaultFactory creates a PackageViewImpl from the module,
 * name and storage manager. CAPABILITY is the named key for this factory type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageViewDescriptorFactory {
    fun compute(module: ValueHolder2, fqName: FqName, storageManager: StorageManager): PackageView

    object DefaultFactory : PackageViewDescriptorFactory {
        override fun compute(module: ValueHolder2, fqName: FqName, storageManager: StorageManager): PackageView {
            return PackageViewImpl(module, fqName, storageManager)
        }
    }

    companion object {
        val CAPABILITY = NamedKey<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }
}
