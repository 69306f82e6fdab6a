package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the block on the main dispatcher and returns its result.
 */
suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)

/**
 * The same call for callers that name it as MainDispatch.withContextMain.
 */
object MainDispatch {
    suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T =
        unnamed.withContextMain(block)
}
