package unnamed

/**
 * Corner shape of a product unit component: square (RECT), rounded (ROUND), fully round (OVAL),
 * or NONE when the component draws no shaped background.
 */
enum class CornerShape {
    NONE,
    RECT,
    ROUND,
    OVAL
}
