package unnamed

/**
 * Shop type codes (maShopTypeCd) of a mall menu, as the setup API sends them. The mall menu code
 * is the one stubs/server hands out for mall menus.
 */
enum class MenuType(val type: String) {
    MALL_MENU_TYPE("10"),
    MALL_MENU_STACK_TYPE("11"),
    STACK_TYPE("20")
}
