package unnamed

/**
 * Represents a mutable property.
 *
 * @param T type of the receiver of this property.
 * @param V type of the value of this property.
 */
interface MutablePropertyRef<T, V> : cx9<T, V>, bw9<V> {
    /**
     * Represents a setter of a mutable property.
     *
     * @param T type of the receiver of a property.
     * @param V type of the value of a property.
     */
    interface Setter<T, V> : bw9.a<V>, (T, V) -> Unit

    /**
     * Returns a setter of the property value.
     */
    override val setter: Setter<T, V>

    /**
     * Reads the property value from the given receiver.
     */
    override fun get(receiver: T): V

    /**
     * Lets the reference be called like a function on the receiver.
     */
    override fun invoke(receiver: T): V

    /**
     * Sets the value of the property.
     */
    fun set(receiver: T, value: V)
}
