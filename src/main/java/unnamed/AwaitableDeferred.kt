/*
 * Adapts the base coroutine's untyped await, select-clause and completed-value calls to the typed
 * DeferredJob interface through unchecked casts to T.
 */
package unnamed

open class AwaitableDeferred<T>(
    parentContext: CoroutineContext,
    active: Boolean,
) : BaseDeferredCoroutine<T>(parentContext, true, active), DeferredJob<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause<T>
        get() = awaitSelectClause() as SelectClause<T>

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T
}
