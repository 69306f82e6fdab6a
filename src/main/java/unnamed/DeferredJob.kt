/*
 * Declares a Job that also produces a value of type T, exposing await, a select clause,
 * completed-value access and the completion exception.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1

public interface DeferredJob<out T> : Job {
    public suspend fun await(): T

    public val onAwait: SelectClause1<T>

    public fun getCompleted(): T

    public fun getCompletionExceptionOrNull(): Throwable?

    public override val onJoin: SelectClause0
}
