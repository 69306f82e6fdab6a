package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.CateList

/**
 * Rising keywords row (view type 41) of an empty search result: the categories as sent, the first
 * category's keywords as rows, how many keywords are shown at most, and the screen it is shown on.
 */
data class KeywordRankingData(
    val cateList: ArrayList<CateList>?,
    val keywordList: ArrayList<KeywordUiItem>,
    val maxCount: Int,
    val from: String
)
