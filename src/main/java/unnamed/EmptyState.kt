/*
 * A list state that holds no list, marked active or new at construction.
 */
package unnamed

internal class EmptyState(override val isActive: Boolean) : ListStateHolder {
    override val list: LockFreeListHead? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
