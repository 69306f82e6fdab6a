/*
 * Coroutine context element that serves as its own key and carries no data.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContext2 : CoroutineContext.Element, CoroutineContext.Key<EmptyContext2> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
