package unnamed

/**
 * A screen that scrolls back to its top when the top button (or the status bar) is tapped; a
 * container forwards the tap to its child screen through this.
 */
interface TopClickable {
    fun onTopClick()
}
