/*
 * Abstract completion handler bound to a NodeJob. dispose removes it from that job. It always
 * reports active with no list, and job must be set before dispose or toString.
 */
package unnamed

abstract class mm9 : ItemReference(), CompletionHandler, Releasable, ListHolder {
    lateinit var job: NodeJob

    override fun dispose() { job.removeNode(this) }
    abstract override fun invoke(cause: Throwable?)
    override val list: LockFreeListHead?
        get() = null
    override val isActive: Boolean
        get() = true

    override fun toString(): String {
        return "${getClassSimpleName(this)}@${getHexAddress(this)}[job@${getHexAddress(job)}]"
    }
}
