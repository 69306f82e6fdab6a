package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * Creates a [CompletableDeferred] instance.
 *
 * @param parent an optional parent job.
 */
public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl(parent)

/**
 * Completes this deferred with the value or the exception held by [result].
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold(::complete, ::completeExceptionally)

/**
 * Creates a [CompletableDeferred] in the completed state with the given value.
 */
public fun <T> CompletableDeferred(value: T): CompletableDeferred<T> =
    CompletableDeferredImpl<T>(null).apply { complete(value) }
