/*
 * Data class passed as a holder's custom property, carrying a SearchResultListener and an
 * AboveViewFactory; both keyword-tab callbacks hand their arguments unchanged to iVM.
 */
package unnamed

import com.tool.aboveview.AboveViewFactory

data class AIPickProperty(val iVM: SearchResultListener, override val aboveViewHelper: AboveViewFactory): BaseUnitViewHolder.CustomProperty(), KeywordTabCallback, AboveViewAware {
    override fun onClickKeywordTab(data: KeywordSwipeUiData, indexInfo: HolderInfo.IndexInfo) {
        iVM.onClickKeywordTab(data, indexInfo)
    }

    override fun onSwipeTripleImgItem(data: PagerTabHolder, isNext: Boolean, indexInfo: HolderInfo.IndexInfo) {
        iVM.onSwipeTripleImgItem(data, isNext, indexInfo)
    }
}
