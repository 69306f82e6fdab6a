/*
 * Declares one lookup from a module descriptor to an anchor descriptor, or null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

internal interface ResolutionAnchorProvider {
    fun getResolutionAnchor(moduleDescriptor: ModuleDescriptor): ModuleDescriptor?
}
