package unnamed

import java.io.Serializable

class LazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * Serializing forces initialization, so only the computed value is written, never the
     * initializer.
     */
    private fun writeReplace(): Any = InitializedLazy(value)

    override val value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                // The initializer is dropped after its single successful run so its captured state
                // can be released.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
