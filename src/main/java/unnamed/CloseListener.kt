/*
 * Single-method callback, writable as a lambda, run with no arguments.
 */
package unnamed

fun interface CloseListener {
    fun onClose()
}
