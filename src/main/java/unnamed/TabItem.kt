package unnamed

/**
 * A tab entry reduced to its id and display name.
 */
interface TabItem {
    val tabItemId: String?
    val tabItemNm: String?
}
