package unnamed

/**
 * The sections of the front filter detail screen. FilterDetailSectionBuilder uses the ordinal as
 * the section id, so the order here is the order of the sections on the screen.
 */
enum class FilterSectionType {
    CATEGORY,
    BRAND,
    PRICE,
    STYLE,
    BENEFIT,
    COMMON,
    SHPP,
    ITEM,
    SIZE,
}
