/*
 * Declares a single back-press callback that returns a Boolean to its caller.
 */
package unnamed

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
