/*
 * A coroutine context key tied to a base key. rootKey follows chains of SafeCastKeys down to the
 * first plain key. isSubKey matches either this key or that root. tryCast narrows an Element
 * through the given function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public abstract class SafeCastKey<B : Element, E : B>(baseKey: Key<B>, safeCast: (Element) -> E?) : Key<E> {
    private val safeCast = safeCast
    private val rootKey: Key<*> = if (baseKey is SafeCastKey<*, *>) baseKey.rootKey else baseKey

    internal fun isSubKey(key: Key<*>) = key === this || rootKey === key

    internal fun tryCast(element: Element): E? = safeCast(element)
}
