package unnamed

/**
 * The GNB a screen shows: none, the normal one, or a vertical store's (luxury, beauty, food),
 * each in a main-page and a sub-page form.
 */
enum class GnbType {
    NONE,
    NORMAL,
    LUXURY,
    LUXURY_MAIN,
    BEAUTY,
    BEAUTY_MAIN,
    FOOD,
    FOOD_MAIN
}
