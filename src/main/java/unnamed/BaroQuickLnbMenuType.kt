package unnamed

/**
 * Menu types of the baro quick LNB, matched against the menu's menuType.
 */
enum class BaroQuickLnbMenuType(val type: String) {
    CATEGORY("CATEGORY"),
    QUICK_MENU("QUICK_MENU"),
    RECOMMEND("RECOMMEND"),
}
