package unnamed

/**
 * The kind of unit an ad stands on: a product ([ITEM]) or a banner ([BANR]). Ad logs send it as
 * the unit type; a unit that names none is taken as an item.
 */
enum class AdUnitType {
    ITEM,
    BANR
}
