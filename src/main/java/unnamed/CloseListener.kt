package unnamed

/**
 * Single-method callback with no arguments, invoked when something closes.
 */
interface CloseListener {
    fun onClose()
}
