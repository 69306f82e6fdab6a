package unnamed

/**
 * How a template list is laid out; type is the text the server sends in layoutType.
 */
enum class LayoutType(val type: String) {
    GRID("grid"),
    STAGGER("stagger")
}
