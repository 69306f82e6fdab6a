package unnamed

/**
 * Corner shape of the title bar: square corners ([RECT]) or corners rounded by 10dp
 * ([ROUND_RECT]). TitleBarView applies it to its root view.
 */
enum class CornerMode {
    RECT,
    ROUND_RECT
}
