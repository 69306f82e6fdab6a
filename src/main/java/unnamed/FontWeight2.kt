package unnamed

/**
 * Text weight of a product unit component's label; NONE leaves the component's own font as it is.
 */
enum class FontWeight2 {
    NONE,
    REGULAR,
    MEDIUM,
    BOLD
}
