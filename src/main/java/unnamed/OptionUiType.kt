package unnamed

/**
 * How an option group is laid out: a two-row grid that scrolls sideways (SCROLL), a grid that
 * fits without scrolling (NOT_SCROLL), or a plain text list (TEXT).
 */
enum class OptionUiType {
    SCROLL,
    NOT_SCROLL,
    TEXT,
}
