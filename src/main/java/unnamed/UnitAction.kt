package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Events a unit (list item, layer row) posts to its screen through a MutableLiveData.
 */
sealed class UnitAction {

    /** 카테고리 선택 (상위/형제 카테고리 포함) */
    class CategorySelected(val dispCtgId: String?) : UnitAction()

    /** 화면 갱신 요청 */
    object RefreshUnitAction : UnitAction()

    /**
     * A keyword to search again, with the tapped view's on-screen position so the keyword can fly
     * to the search bar from there. isFromSearchResult marks the suggested (typo-corrected)
     * keyword shown in the result description.
     */
    class LocationSearchEvent(
        xyLocation: IntArray,
        keyword: String,
        isFromSearchResult: Boolean = false
    ) : UnitAction() {
        val fromLocation: IntArray = xyLocation
        val query: String = keyword
        val isTypo: Boolean = isFromSearchResult
    }

    /** Scroll the list so position sits offset pixels from the top. */
    class PositionOffsetEvent(val position: Int, val offset: Int) : UnitAction()

    /** An item at position was put in the cart (the screen then runs its cart animation). */
    class ItemUnitPositionEvent(
        val data: ItemUnit,
        val position: Int,
        val indexInfo: HolderInfo.IndexInfo
    ) : UnitAction()
}
