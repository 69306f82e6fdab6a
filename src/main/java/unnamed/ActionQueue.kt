package unnamed

/**
 * Only enqueueing is exposed. When and where actions run is left to implementations.
 */
interface ActionQueue {
    /**
     * Enqueues a suspending action.
     */
    fun enqueue(action: suspend () -> Unit)
}
