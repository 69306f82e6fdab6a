package unnamed

/**
 * A stack pager menu matched by one of its web URLs (stored without protocol).
 */
data class MenuInfo(
    val menuId: String?,
    val menuUrl: String,
    val maShopTypeCd: String?
)
