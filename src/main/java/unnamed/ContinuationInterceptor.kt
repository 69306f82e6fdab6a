/*
 * Coroutine-context element that wraps continuations, keyed by its companion object so a context
 * holds at most one interceptor; lookup and removal also honour polymorphic keys.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * The default does nothing, so implementations that keep no per-continuation state need not
     * override it.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    @OptIn(ExperimentalStdlibApi::class)
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Polymorphic keys also match subtypes of this interceptor
        if (key is AbstractCoroutineContextKey<*, *>) {
            return getPolymorphicElement(key)
        }
        // Any other non-polymorphic key, such as another element's key, yields null rather than
        // this.
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return minusPolymorphicKey(key)
        }
        // Removing this interceptor's own key leaves an empty context, since the element is its
        // own single-entry context; other keys leave it unchanged.
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
