package unnamed

/**
 * What a search runs in: the plain search ([DEFAULT]), a search inside a module ([MODULE]) or
 * inside a special shop ([SPCSHOP]). SearchInfo parcels it by name.
 */
enum class FilterMode {
    DEFAULT,
    MODULE,
    SPCSHOP
}
