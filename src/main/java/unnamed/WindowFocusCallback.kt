/*
 * Receives the window's new focus state when focus changes.
 */
package unnamed

interface WindowFocusCallback {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
