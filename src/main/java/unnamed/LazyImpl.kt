/*
 * Computes the value on the first read of value, then keeps it in _value and drops the
 * initializer; EmptyHolder3 marks the unset state. Java serialization writes a ResolvedValue,
 * which forces the value to be computed.
 */
package unnamed

import java.io.Serializable

class LazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = EmptyHolder3

    private fun writeReplace(): Any = ResolvedValue(value)

    override val value: T
        get() {
            if (_value === EmptyHolder3) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== EmptyHolder3

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
