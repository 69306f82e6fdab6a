package unnamed

/**
 * Swipe-back events a full-screen viewer reacts to: the dim alpha while dragging, and the finish.
 */
interface SwipeBackListener {
    fun onChangeAlpha(alpha: Float)
    fun onFinish()
}
