/*
 * Reports a module descriptor as invalidated through the InvalidModuleNotifier capability it is
 * found under, using the shared key.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleNotifier
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

val invalidModuleNotifierCapability = ModuleCapability<InvalidModuleNotifier>("InvalidModuleNotifier")

fun ModuleDescriptor.moduleInvalidated() {
    val notifier = getCapability(invalidModuleNotifierCapability)
    // A module without the capability throws InvalidModuleException instead of being ignored.
    if (notifier == null) {
        throw InvalidModuleException("Accessing invalid module descriptor $this")
    }
    notifier.notifyModuleInvalidated(this)
}
