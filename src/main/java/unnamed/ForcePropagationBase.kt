package unnamed

/**
 * Like [PropagationPolicy], but whether it propagates to overrides is decided by
 * [forcePropagationToOverrides], which is false unless overridden.
 */
abstract class ForcePropagationBase : PropagationPolicy() {
    override val propagatesToOverrides: Boolean
        get() = forcePropagationToOverrides

    /**
     * Subclasses override this to turn on propagation to overrides.
     */
    open val forcePropagationToOverrides: Boolean
        get() = false
}
