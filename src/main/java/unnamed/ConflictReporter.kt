/*
 * Funnels both inheritance and override conflicts from OverrideReporter into one abstract conflict
 * method, so a subclass handles both cases in one implementation.
 */
package unnamed

abstract class ConflictReporter : OverrideReporter() {
    public override fun inheritanceConflict(
        first: CallableDescriptor,
        second: CallableDescriptor
    ) {
        conflict(first, second)
    }

    public override fun overrideConflict(
        fromSuper: CallableDescriptor,
        fromCurrent: CallableDescriptor
    ) {
        conflict(fromSuper, fromCurrent)
    }

    abstract fun conflict(
        fromSuper: CallableDescriptor,
        fromCurrent: CallableDescriptor
    )
}
