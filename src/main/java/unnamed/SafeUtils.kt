/*
 * A top-level concurrent cache keyed by producers, plus a helper that always throws.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

val cache = ConcurrentHashMap<Producer<*>, Any>()

fun shouldNotBeCalled(message: String = "should not be called"): Nothing =
        throw IllegalStateException(message)
