package unnamed

/**
 * A lock that is taken and released explicitly; every lock() needs a matching unlock().
 */
interface Lockable {
    fun lock()

    fun unlock()
}
