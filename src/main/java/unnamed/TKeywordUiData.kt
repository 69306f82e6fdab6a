/*
 * Holds keyword-template UI state, with keywordList keeping at most maxCount leading entries of
 * dataList.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.CateList

data class TKeywordUiData(
        val categoryList: ArrayList<CateList>,
        val categoryIndex: Int,
        val dataList: ArrayList<KeywordUiItem>,
        val maxCount: Int,
        val isCornerRound: Boolean = true
) {
    /**
     * For example, five items with maxCount 3 keep indices 0 to 2, and a maxCount of zero or less
     * gives an empty list.
     */
    val keywordList = ArrayList(dataList.filterIndexed { index, _ -> index in 0 until maxCount })
}
