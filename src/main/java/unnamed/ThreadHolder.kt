/*
 * Supplies ThreadOwner with the fixed Thread given at construction.
 */
package unnamed

internal class ThreadHolder(private val thread: Thread) : ThreadOwner() {
    override fun getThread() = thread
}
