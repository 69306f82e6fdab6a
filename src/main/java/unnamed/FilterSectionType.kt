package unnamed

/**
 * The sections of the front filter detail screen. FilterDetailSectionBuilder uses the ordinal as
 * the section id, which the tab of the same name (FilterDetailTabs, whose ordinal is its section key)
 * shows, so the order here is the order of FilterDetailTabs.
 */
enum class FilterSectionType {
    CATEGORY,
    BRAND,
    PRICE,
    STYLE,
    SHPP,
    BENEFIT,
    COMMON,
    ITEM,
    SIZE,
}
