/*
 * Adapts JobSupport into a CompletableDeferred that starts active and is attached to the parent
 * job on construction; results are kept untyped and cast back to T on read, await or select.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
private class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(active = true), CompletableDeferred<T> {
    init { initParentJob(parent) }
    override val onCancelComplete get() = true
    override fun getCompleted(): T = getCompletedInternal() as T
    override suspend fun await(): T = awaitInternal() as T
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>
    override fun complete(value: T) = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(HandledThrowable(exception))
}
