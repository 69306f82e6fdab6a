/*
 * Generic interface holding a coroutine context and a resumeWith that takes a result of any type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface wv3<T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Any)
}
