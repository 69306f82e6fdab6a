package unnamed

import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeItemDiData

import java.util.ArrayList

data class KeywordSwipeUiData(
    override val tabList: ArrayList<KeywordSwipeItemUiData>,
    val layerTitle: String?,
) : BaseTabList<KeywordSwipeItemUiData, KeywordSwipeItemDiData>() {
    override fun toString(): String = "KeywordSwipeUiData(tabList=$tabList, layerTitle=$layerTitle)"

    /**
     * This runs on every construction, including copy(). Existing selections are kept, and an
     * empty tabList stays unselected.
     */
    init {
        /* 최초 로딩 시 1개 이상 선택되지 않은 경우, 제일 처음 탭을 선택 처리한다 */
        if (tabList.none { it.isSelected }) {
            tabList.firstOrNull()?.isSelected = true
        }
    }
}
