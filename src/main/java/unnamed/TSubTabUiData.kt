package unnamed

import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiData
import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiItem

import java.util.ArrayList
import unnamed.SubTabs as TSubTabItemUiData

/**
 * 서브탭 그룹
 *
 * @property subTabList - 탭 Item List
 * @property origin     - SubTabDI 데이터
 */
data class TSubTabUiData<T: TSubTabItemUiData> (
    val subTabList: ArrayList<T>,
    val origin: TSubTabDiData,
) {
    /** UI 옵션의 sticky 여부 */
    var isUiOptionSticky: Boolean = false
    /** sticky 로 붙어 있는 상태 여부 */
    var isAttachedSticky: Boolean = false
    /** 탭 + 탭 이미지 영역의 높이 */
    var tabHeightByShowTabImage: Int = 0
    /** 모서리 둥근 모양 여부 */
    var isCornerRound: Boolean = true
    /** 블러 효과 사용 여부 */
    var useBlurEffect: Boolean = true

    /** 선택된 탭 아이템 제공.*/
    fun getSelectedItem(): TSubTabDiItem? =
        subTabList.getOrNull(getSelectedPosition())?.origin

    /** 선택된 탭 아이템의 위치 제공 */
    fun getSelectedPosition() = subTabList.indexOfFirst { it.isSelected }
}
