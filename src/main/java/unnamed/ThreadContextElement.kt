package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Each updateThreadContext call is paired with a restoreThreadContext call that receives the state
 * it returned.
 */
public interface ThreadContextElement<S> : CoroutineContext.Element {
    /**
     * Updates context of the current thread.
     * The returned state is passed to [restoreThreadContext].
     */
    fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores context of the current thread.
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
