/*
 * Supplies a Logger2 built from the given ReactBuilder.
 */
package unnamed

interface LoggerProvider {
    fun getLogger(amplitude: ReactBuilder): Logger2
}
