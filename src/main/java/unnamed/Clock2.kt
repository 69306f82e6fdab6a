/*
 * Abstraction that returns the current time as a Timestamp; the empty companion object leaves room
 * for extensions.
 */
package unnamed

interface Clock2 {
    fun now(): Timestamp

    companion object
}
