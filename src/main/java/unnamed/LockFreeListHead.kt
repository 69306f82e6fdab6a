/*
 * A linked-list head that is its own list and an always-active Incomplete state; getString renders
 * it as the given state followed by its job nodes.
 */
package unnamed

internal class LockFreeListHead : LockFreeLinkedListHead(), Incomplete {
    override val list: LockFreeListHead get() = this

    public fun getString(state: String): String = buildString {
        append("List")
        append("{")
        append(state)
        append("}")
        append("[")
        var first = true
        // Walk forward from the head until it is reached again, printing only job nodes
        var node = next as LockFreeLinkedListNode
        // The list loops back to the head, which ends the walk; non-job nodes are skipped, so
        // state "Active" with two jobs gives List{Active}[a, b].
        while (node != this@LockFreeListHead) {
            if (node is JobNode) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.nextNode
        }
        append("]")
    }

    override val isActive: Boolean get() = true
    override fun toString(): String = super<LockFreeLinkedListHead>.toString()
}
