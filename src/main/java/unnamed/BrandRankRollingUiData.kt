/*
 * Holds a titled brand best list, its button label and link, and the expand settings.
 */
package unnamed

data class BrandRankRollingUiData(
    val titleNm: String,
    val brandBestList: ArrayList<TBrandBestListItem>,
    val btnTitleNm: String,
    val btnLinkUrl: String,
    val useExpandAll: Boolean
) {
    /**
     * Declared in the body, so equality and copy ignore it.
     */
    var isExpand = false
    override fun toString(): String =
        "TBrandRankRollingUiData(titleNm=$titleNm, brandBestList=$brandBestList, btnTitleNm=$btnTitleNm, btnLinkUrl=$btnLinkUrl, useExpandAll=$useExpandAll)"
}
