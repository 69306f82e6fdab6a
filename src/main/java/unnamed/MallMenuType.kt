package unnamed

/**
 * Malls whose main pager has a home menu: the mall's siteNo and the menuId of its home tab.
 * Only the grocery mall (7025) asks whether its home tab has focus.
 */
enum class MallMenuType(val siteNo: String, val menuId: String) {
    GROCERY_HOME("7025", "GROCERY_HOME")
}
