/*
 * Banner items for a four-column quick section, with a fixed line count and a mutable expanded
 * flag.
 */
package unnamed

data class Quick4ColumnBannerUiData2(
    val bannerList: ArrayList<Quick4ColumnBannerInnerUiData>,
    val hasExpandAll: Boolean,
) {
    /**
     * 항목 개수
     */
    val lineCount: Int = 3

    /**
     * 펼쳐보기
     */
    var isExpanded = false
}
