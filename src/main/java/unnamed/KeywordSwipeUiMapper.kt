package unnamed

import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeDiData

object KeywordSwipeUiMapper {

    /**
     * One tab per keyword result that has a keyword, in server order; the layer title is the
     * unit's title. Null when no tab is left. KeywordSwipeUiData selects the first tab itself.
     */
    @JvmStatic
    fun getKeywordSwipeUiData(data: KeywordSwipeDiData): KeywordSwipeUiData? {
        val tabList = data.keywordResults.orEmpty()
            .filter { !it.keyword.isNullOrEmpty() }
            .mapTo(ArrayList()) { KeywordSwipeItemUiData(it) }
        if (tabList.isEmpty()) return null
        return KeywordSwipeUiData(tabList, data.titleName)
    }
}
