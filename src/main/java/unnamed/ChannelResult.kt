package unnamed

/**
 * Result of a channel operation: either a successful value, a failure, or a closed channel
 * with an optional cause.
 *
 * Success values are stored as they are, while failures are represented by [Failed] sentinels.
 * [getOrNull] returns the value as a nullable `T`, [getOrThrow] rethrows the close cause or
 * throws on failure, and [exceptionOrNull] returns the close cause if present.
 */
@JvmInline
value class ChannelResult<out T>(@PublishedApi internal val holder: Any?) {

    /**
     * Represents a failed channel operation.
     */
    open class Failed {
        /**
         * Failed keeps identity equality, so plain failures compare equal only when they share the
         * FAILED instance.
         */
        override fun toString(): String = "Failed"
    }

    /**
     * Represents a channel operation that failed because the channel was closed.
     */
    public class Closed(
        /**
         * The cause of the close, or `null` if the channel was closed normally.
         */
        public val cause: Throwable?
    ) : Failed() {
        /**
         * Two Closed results are equal when their causes are equal, so two normal closes (null
         * cause) compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * On a null cause, Kotlin's nullable hashCode returns 0, so normal closes all hash to 0.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    /**
     * Returns `true` if this instance represents a successful channel operation.
     */
    public val isSuccess: Boolean get() = holder !is Failed

    /**
     * Returns `true` if this instance represents a failed channel operation.
     */
    public val isFailure: Boolean get() = holder is Failed

    /**
     * Returns `true` if this instance represents a [Failed] operation caused by a closed channel.
     */
    val isClosed: Boolean get() = holder is Closed

    public companion object {
        /**
         * Exposed as a static field; every failure() result wraps this one shared instance.
         */
        @JvmField
        public val FAILED: Failed = Failed()

        /**
         * Returns an instance representing successful channel operation with the given [value].
         */
        @Suppress("NOTHING_TO_INLINE")
        public inline fun <E> success(value: E): ChannelResult<E> =
            ChannelResult(value)

        /**
         * Returns an instance representing failed channel operation.
         */
        public fun <E> failure(): ChannelResult<E> =
            ChannelResult(FAILED)

        /**
         * Returns an instance representing closed channel result.
         */
        @Suppress("UNCHECKED_CAST")
        public fun <E> closed(cause: Throwable?): ChannelResult<E> =
            ChannelResult(Closed(cause))
    }

    /**
     * Returns the encapsulated value if this instance represents [success][isSuccess] or `null`
     * if it represents [failure][isFailure].
     */
    public fun getOrNull(): T? = if (holder is Failed) null else holder as T

    /**
     * Returns the encapsulated value if this instance represents [success][isSuccess],
     * throws the encapsulated cause exception if it is [closed][isClosed],
     * or throws [IllegalStateException] if it represents [failure][isFailure].
     */
    public fun getOrThrow(): T {
        // Closed extends Failed, so a success must be ruled out before the Closed check; reversing
        // them would treat Closed as a value.
        if (holder !is Failed) return holder as T
        if (holder is Closed) {
            // A Closed with a null cause does not throw here and falls through to error(), giving
            // IllegalStateException.
            holder.cause?.let { throw it }
        }
        error("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    /**
     * Returns the encapsulated [Closed.cause] if the operation was [closed][isClosed] or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? = (holder as? Closed)?.cause

    /**
     * Only Closed prints its own form; a plain failure prints as "Value(Failed)".
     */
    override fun toString(): String = if (holder is Closed) holder.toString() else "Value($holder)"
}
