/*
 * Forwards each emitted value to a downstream collector inside a fixed coroutine context, without
 * dispatching.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedContextCollector<T>(downstream: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {

    /**
     * Computed once and reused for every emit.
     */
    private val threadContext = context.threadContextElements()
    private val collector: suspend (value: T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) = withContextUndispatched(context, value, threadContext, collector)
}
