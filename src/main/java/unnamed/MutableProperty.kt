package unnamed

public interface cw9<V> : yw9<V>, bw9<V> {
    /** Represents the setter of this mutable property. */
    public override val setter: a<V>

    /** Sets the value of the property to the given [value]. */
    public fun set(value: V)

    /**
     * Represents the setter of a mutable property.
     */
    public interface a<V> : bw9.a<V>, (V) -> Unit {
        // Lets the setter be called as a function taking the new value.
        override public operator fun invoke(value: V): Unit
    }
}
