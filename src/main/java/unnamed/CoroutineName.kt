/*
 * Coroutine context element holding a name; the companion Key lets code read it back from a
 * context as context[CoroutineName].
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public data class CoroutineName(
    val name: String,
) : AbstractCoroutineContextElement(CoroutineName) {
    public companion object Key : CoroutineContext.Key<CoroutineName>

    override fun toString(): String = "CoroutineName($name)"
}
