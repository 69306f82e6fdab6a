/*
 * Process-wide monitor for synchronized blocks, exposed to Java as a static field.
 */
package unnamed

object SharedLock {
    @JvmField
    val lock = Any()
}
