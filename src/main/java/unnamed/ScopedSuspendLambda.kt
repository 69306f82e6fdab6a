/*
 * Runs block with this scope as receiver, inline in the caller's coroutine, starting no new
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.invokeScoped(block: suspend CoroutineScope.() -> Unit) {
    block()
}
