/*
 * Models an immutable set of elements indexed by key, where each Element is itself a context
 * holding only itself. plus folds the right-hand context's elements into the left one. Each
 * element replaces any existing element with the same key, and a ContinuationInterceptor is moved
 * to the outer end of the resulting CombinedContext chain.
 */
package unnamed

interface CoroutineContext {

    operator fun <E : Element> get(key: Key2<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If removing the key left nothing, the element alone becomes the whole context.
                if (removed === EmptyContext) {
                    element
                } else {
                    // the interceptor is kept as the outermost element
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    fun minusKey(key: Key2<*>): CoroutineContext

    interface Key2<E : Element>

    interface Element : CoroutineContext {

        val key: Key2<*>

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key2<E>): E? =
            if (this.key == key) this as E else null


        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        override fun minusKey(key: Key2<*>): CoroutineContext =
            if (this.key == key) EmptyContext else this

        /**
         * This only delegates to the interface default, so elements combine by the same rules as
         * any context.
         */
        override fun plus(context: CoroutineContext): CoroutineContext =
            super.plus(context)
    }
}
