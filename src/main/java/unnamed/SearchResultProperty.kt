/*
 * Bundles search info, the filter manager, LiveData channels and helpers into one data class for
 * the search result screen. Keyword-tab and swipe callbacks are forwarded unchanged to iVM. A
 * successful cart action becomes a UnitAction event on unitAction.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.tool.aboveview.AboveViewFactory
import unnamed.FilterProvider2 as FilterProvider
import unnamed.KeywordSwipeListener as SearchKeywordIVM

data class SearchResultProperty(
    val searchInfo: SearchInfo,
    override val filterManager: FilterManager,
    val unitAction: MutableLiveData<UnitAction>,
    override val filterAction: MutableLiveData<FilterKey>,
    override val iVM: SearchKeywordIVM,
    override val aboveViewHelper: AboveViewFactory,
) : ViewModelHost(),
    FilterProvider,
    KeywordTabCallback,
    AboveViewAware,
    CartActionListener {

    override fun onClickKeywordTab(data: KeywordSwipeUiData, indexInfo: HolderInfo.IndexInfo) {
        iVM.onClickKeywordTab(data, indexInfo)
    }

    override fun onSwipeTripleImgItem(
        data: PagerTabHolder,
        isNext: Boolean,
        indexInfo: HolderInfo.IndexInfo,
    ) {
        iVM.onSwipeTripleImgItem(data, isNext, indexInfo)
    }

    override fun successCartAction(data: ItemUnit, position: Int, indexInfo: HolderInfo.IndexInfo) {
        // LiveData.value must be set on the main thread. The position and index info travel with
        // the item so observers can find the affected row.
        unitAction.value = UnitAction.ItemUnitPositionEvent(data, position, indexInfo)
    }
}
