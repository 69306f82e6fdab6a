/*
 * Computes a value lazily for any thread. Racing callers may each run the producer, but only the
 * first result stored in b by compare-and-set is kept and returned to all of them.
 */
package unnamed

class SafeLazyImpl<T>(initializer: Producer<T>) : Lazy<T>, java.io.Serializable {
    @Volatile
    @JvmField
    var p: Producer<T>? = initializer

    @Volatile
    @JvmField
    var b: Any? = EmptyHolder3
    @JvmField
    val finalValue: Any = EmptyHolder3

    /**
     * Java serialization writes a resolved value in place of this object, so serializing forces
     * the producer to run.
     */
    private fun writeReplace(): Any = ResolvedValue(value)

    override val value: T
        get() {
            val current = this.b
            if (current !== EmptyHolder3) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }
            val p = this.p
            // p is cleared only after b is published, so a null p means b already holds the value.
            if (p != null) {
                val newValue = p()
                // Publish the computed value only if no other thread has done so first
                if (valueUpdater.compareAndSet(this, EmptyHolder3, newValue)) {
                    this.p = null
                    return newValue
                }
            }
            // Reached when another thread stored its value first, so this thread's result is
            // dropped.
            @Suppress("UNCHECKED_CAST")
            return b as T
        }
    override fun isInitialized(): Boolean = b !== EmptyHolder3

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    companion object {
        @JvmField
        val valueUpdater = java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl::class.java, Any::class.java, "b")
    }
}
