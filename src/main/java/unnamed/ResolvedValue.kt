package unnamed

import java.io.Serializable

/**
 * 값이 즉시 결정된 [Lazy] 구현체이다.
 * @param value [value] 값.
 */
class ResolvedValue<out T> constructor(override val value: T) : Lazy<T>, Serializable {
    /**
     * Always true: the value is given at construction and never computed.
     */
    override fun isInitialized() = true
    override fun toString() = value.toString()
}
