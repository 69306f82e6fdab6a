package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * [ThreadContextElement] that is copied into each new child coroutine.
 */
public interface CopyableThreadContextElement<S> : ThreadContextElement<S> {

    /**
     * Returns the copy of this element for a new child coroutine.
     */
    public fun copyForChild(): CopyableThreadContextElement<S>

    /**
     * Merges this element with [overwritingElement] from the child coroutine's context.
     */
    public fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext
}
