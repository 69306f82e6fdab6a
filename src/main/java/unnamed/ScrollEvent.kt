package unnamed

/**
 * A scroll that a view model asks its screen to make on the list.
 */
sealed class ScrollEvent {

    /** Bring the row at [position] into view, [offset] px below the list's top. */
    data class ScrollToPosition(val position: Int, val offset: Int = 0) : ScrollEvent()

    /** Stop the list's running scroll. */
    object Stop : ScrollEvent()
}
