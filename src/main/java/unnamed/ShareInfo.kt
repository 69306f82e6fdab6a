/*
 * Supplies an item's share name, URLs and summary; any may be null.
 */
package unnamed

interface ShareInfo {
    fun getShareItemNm(): String?
    fun getShareItemUrl(): String?
    fun getShareImageUrl(): String?
    fun getSummary(): String?
}
