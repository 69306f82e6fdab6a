/*
 * Holds one best-list brand entry: its id, its name and its link URL.
 */
package unnamed

data class TBrandBestListItem(
    val brandId: String,
    val brandNm: String,
    val linkUrl: String
)
