package unnamed

/**
 * Told when the soft keyboard opens, closes or changes height. height is the keyboard height in
 * pixels (0 once hidden); the third value is what the detector reports with it, the orientation.
 */
fun interface KeyboardCallback {
    fun onKeyboardHeightChanged(isShown: Boolean, height: Int, orientation: Int)
}
