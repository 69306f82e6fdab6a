/*
 * Declares a single argument-less run callback.
 */
package unnamed

interface Callback2 {
    fun run()
}
