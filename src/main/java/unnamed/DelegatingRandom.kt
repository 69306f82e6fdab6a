/*
 * Adapts a RandomColors instance to the java.util.Random API, so code that expects a Random draws
 * its values from impl. Each overridden generator method forwards to the matching impl call, and
 * setSeed never changes any state of impl.
 */
package unnamed

import java.util.Random

internal class DelegatingRandom(
    val impl: RandomColors
) : Random() {
    /**
     * Random's inherited methods that are not overridden here draw their bits through next, so
     * they also end up at impl.nextBits.
     */
    override fun next(bits: Int): Int {
        return impl.nextBits(bits)
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }

    override fun setSeed(seed: Long) {
        // The seed is ignored; only the first call is accepted, any later call throws.
        if (seeded) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        seeded = true
    }

    override fun nextInt(bound: Int): Int {
        return impl.nextInt(bound)
    }

    /**
     * Set by setSeed; once it is true, any further setSeed call throws.
     */
    private var seeded = false

    companion object {
        private const val serialVersionUID = 0L
    }
}
