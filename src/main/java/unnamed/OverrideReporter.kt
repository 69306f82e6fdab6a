/*
 * Subclasses must handle inheritance conflicts, override conflicts and fake overrides.
 * setOverriddenDescriptors can also be overridden, and by default it just stores the overridden
 * collection on the member.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

abstract class OverrideReporter {
    open fun setOverriddenDescriptors(member: CallableDescriptor, overridden: Collection<CallableDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun inheritanceConflict(fromSuper: CallableDescriptor, fromCurrent: CallableDescriptor)
    abstract fun overrideConflict(f: CallableDescriptor, f2: CallableDescriptor)
    abstract fun addFakeOverride(fakeOverride: CallableDescriptor)
}
