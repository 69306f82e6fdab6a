package unnamed

// Shared flow that always replays its single latest Int value
class IntStateFlow(initialValue: Int) : ReplaySharedFlow<Int>(
    1, Int.MAX_VALUE,
    BufferOverflow.DROP_OLDEST
), ValueStateFlow<Int> {
    init {
        // Seeds the single replay slot so getValue always has a value.
        tryEmit(initialValue)
    }

    override fun getValue(): Int = synchronized(this) { lastReplayed().toInt() }

    /**
     * Synchronized so read-then-emit cannot interleave with getValue or another increment.
     */
    @Synchronized
    fun increment(delta: Int) : Boolean = tryEmit(lastReplayed() + delta)
}
