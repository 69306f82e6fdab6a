package unnamed

/**
 * An object that identifies itself to event and screen bookkeeping by a hash code and by the
 * object it stands for.
 */
interface EventSubscriber {
    fun getHashCode(): Int

    fun getObject(): Any
}
