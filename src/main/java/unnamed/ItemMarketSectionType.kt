package unnamed

// Sections of the item market list: the header (item image and filter spinner) and the item rows
enum class ItemMarketSectionType {
    TOP,
    ITEM_LIST
}
