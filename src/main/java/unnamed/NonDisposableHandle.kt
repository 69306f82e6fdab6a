/*
 * No-op shared handle: dispose does nothing, parent is null, childCancelled always returns false.
 */
package unnamed

internal object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {}
    override val parent: Job? get() = null
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
