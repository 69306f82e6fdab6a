/*
 * Abstract coroutine context element whose key comes from the constructor. Each override only
 * delegates to the default CoroutineContext.Element behavior.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class CoroutineContextElement(
    override val key: CoroutineContext.Key<*>,
) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return super.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
