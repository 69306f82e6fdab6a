/*
 * Computes a value lazily with double-checked locking. A volatile read returns a stored value
 * without locking; otherwise, the first caller under the lock runs the initializer. If the
 * initializer throws, nothing is stored and the next read retries.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * EmptyHolder3 marks the uninitialized state, so a null result is still a stored value.
     */
    @Volatile private var _value: Any? = EmptyHolder3
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== EmptyHolder3) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // This re-check is needed because another thread may have stored the value after
                // the first read.
                if (_v2 !== EmptyHolder3) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Cleared after use, so the lambda and whatever it captures can be collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== EmptyHolder3

    /**
     * Checks isInitialized first, so toString never runs the initializer.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes a ResolvedValue built from value, forcing initialization.
     */
    private fun writeReplace(): Any = ResolvedValue(value)
}
