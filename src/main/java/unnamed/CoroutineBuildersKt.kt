/*
 * Same-named top-level wrappers forward async, launch and withContext to kotlinx.coroutines with
 * every argument and default unchanged. The imports are aliased so each wrapper calls the library
 * function rather than itself. A CoroutineDispatcher can also be invoked like a function: it runs
 * a suspending block on that dispatcher and returns the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.async as coroutineAsync
import kotlinx.coroutines.launch as coroutineLaunch
import kotlinx.coroutines.withContext as coroutineWithContext

fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> T): Deferred<T> = coroutineAsync(context, start, block)

fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job = coroutineLaunch(context, start, block)

/**
 * Forwards through this file's withContext, so writing Dispatchers.IO { ... } suspends until the
 * block finishes and yields its value.
 */
suspend operator fun <T> CoroutineDispatcher.invoke(block: suspend CoroutineScope.() -> T): T = withContext(this, block)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = coroutineWithContext(context, block)
