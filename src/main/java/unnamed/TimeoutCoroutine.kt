package unnamed

class TimeoutCoroutine<U, T : U>(
    @JvmField val time: Long,
    uCont: Continuation<U>
) : x2g<T>(uCont.context, uCont), Runnable {
    /**
     * The name carries the timeout, for example ending "(timeMillis=500)".
     */
    override fun nameString(): String = "${super.nameString()}(timeMillis=$time)"

    // Cancels the coroutine once the timeout has elapsed
    override fun run() {
        cancelCoroutine(TimeoutCancellationException(time, context.delay, this))
    }
}
