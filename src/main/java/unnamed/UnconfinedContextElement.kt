package unnamed

/**
 * Coroutine context element that carries the [dispatcherWasUnconfined] flag.
 */
internal class UnconfinedContextElement : CoroutineContextElement(Key) {

    /**
     * The companion doubles as the context key, so looking up Key finds this element.
     */
    companion object Key : tx3.c<UnconfinedContextElement>

    var dispatcherWasUnconfined = false
}
