/*
 * Wraps a list head in a holder that always reports inactive.
 */
package unnamed

internal class ListState(
    override val list: LockFreeListHead
) : ListStateHolder {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
