/*
 * Exposes an optional lock-free list head together with an active flag.
 */
package unnamed

internal interface ListStateHolder {
    val list: LockFreeListHead?
    val isActive: Boolean
}
