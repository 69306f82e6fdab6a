/*
 * Callback interface for being told that a module descriptor was invalidated.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

internal interface ModuleInvalidationListener {
    fun notifyModuleInvalidated(module: ModuleDescriptor)
}
