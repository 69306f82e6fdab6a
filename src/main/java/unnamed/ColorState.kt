package unnamed

/**
 * Look of an option box or option item: normal, picked, or not selectable (e.g. sold out).
 */
enum class ColorState {
    DEFAULT,
    SELECTED,
    DISABLED
}
