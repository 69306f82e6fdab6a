package unnamed

/**
 * Kind of menu page shown for an MLNB tab: the SSG menu, the emart mall menu or the grocery menu.
 */
enum class MenuType {
    SSG,
    EMALL,
    GROCERY
}
