package unnamed

/**
 * unbox compares by identity, so each instance acts as a distinct marker.
 */
class MarkerSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"

    // Maps this marker back to null, passing any other value through unchanged.
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}
