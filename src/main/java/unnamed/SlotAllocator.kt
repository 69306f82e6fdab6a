package unnamed

import kotlin.coroutines.Continuation

/**
 * A slot that can be allocated to and freed from a [flow].
 */
internal abstract class SlotAllocator<F : Any> {
    /**
     * Allocates this slot for [flow].
     */
    abstract fun allocateLocked(flow: F): Boolean

    /**
     * Frees a slot and returns an array of continuations to resume.
     */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
