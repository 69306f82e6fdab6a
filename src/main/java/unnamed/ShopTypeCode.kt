package unnamed

/**
 * Shop type codes (maShopTypeCd) of a menu, as the setup API sends them. Only the mall menu code
 * is given by the setup data; the stack codes are not, so they carry no code and match no menu.
 */
enum class ShopTypeCode(val type: String? = null) {
    MALL_MENU_TYPE("10"),
    MALL_MENU_STACK_TYPE,
    STACK_TYPE
}
