package unnamed

/**
 * An item RollingTextView can show: the text it rolls in for that item.
 */
interface RollingTextSource {
    fun getRollingText(): String
}
