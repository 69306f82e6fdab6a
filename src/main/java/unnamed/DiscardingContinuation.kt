package unnamed

// Continuation that ignores whatever result it is resumed with
internal object DiscardingContinuation : wv3<Any?> {
    override val context: tx3 = jb5

    /**
     * Both success and failure results are dropped, exceptions included.
     */
    override fun resumeWith(result: Result<Any?>) {}
}
