/*
 * A coroutine scope whose context is always EmptyContext.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyContext
}
