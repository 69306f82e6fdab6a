package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] in a new suspend lambda that runs it on the receiving scope.
 */
internal fun suspendActionLambda(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
