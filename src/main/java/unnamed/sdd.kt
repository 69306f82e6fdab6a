package unnamed

import java.util.Random

/**
 * An r4 gives back its impl; any other Random is wrapped in n3a.
 */
public fun kotlin.random.Random.asJavaRandom(): Random = (this as? r4)?.impl ?: n3a(this)

/**
 * Returns this [java.util.Random] as a Kotlin [kotlin.random.Random].
 * If this instance already wraps a Kotlin random, the wrapped instance is returned.
 */
public fun Random.asKotlinRandom(): kotlin.random.Random = (this as? n3a)?.impl ?: rdd(this)

// Builds a double in [0, 1) from 26 high bits and 27 low bits.
fun doubleFromParts(hi26: Int, low27: Int): Double {
    // A 53-bit integer over 2^53. hi26=0, low27=1 gives 2^-53; all bits set gives 1 - 2^-53.
    return ((hi26.toLong() shl 27) + low27) / (1L shl 53).toDouble()
}
