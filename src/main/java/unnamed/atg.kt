/*
 * Tracks one collector's slot in a ysg. allocateLocked claims an index only while the slot is
 * free. freeLocked releases the index, clears cont, and returns whatever ysg reports for the old
 * index.
 */
package unnamed

class atg : k5<ysg<*>>() {
    @JvmField
    var index = -1L // -1 means free

    @JvmField
    var cont: Continuation<Unit>? = null

    override fun allocateLocked(flow: ysg<*>): Boolean {
        if (index >= 0) return false
        index = flow.updateNewCollectorIndexLocked()
        return true
    }

    override fun freeLocked(flow: ysg<*>): Array<Continuation<Unit>?> {
        val oldIndex = index
        index = -1L
        cont = null // cleanup
        return flow.updateCollectorIndexLocked(oldIndex)
    }
}
