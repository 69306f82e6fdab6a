package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeItemDiData

/**
 * 키워드 스와이프 유닛 내 아이템 UiData
 */
data class KeywordSwipeItemUiData(private val origin: KeywordSwipeItemDiData) :
    Reactable<KeywordSwipeItemDiData>,
    DescribedSheetButtonItem {
    /**
     * Body properties are excluded from equals and copy; a copy starts unselected, without log
     * data or description.
     */
    override var logData: ReactingLogData? = null
    override val dispTxt: CharSequence? = origin.keyword // 키워드 명
    override var descMsg: String? = null // 설명 메세지
    override var isSelected: Boolean = false // 아이템 선택 여부

    override fun getOrigin(): KeywordSwipeItemDiData = origin
}
