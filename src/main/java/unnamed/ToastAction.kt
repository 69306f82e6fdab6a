package unnamed

/**
 * What the talk detail screen does after showing a toast message: reload the page, close it, or
 * nothing more.
 */
enum class ToastAction {
    REFRESH,
    FINISH,
    NONE
}
