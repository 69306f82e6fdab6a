package unnamed

/**
 * Callbacks for swiping a triple-image pager item and tapping a keyword tab.
 */
interface SearchResultListener {
    fun onSwipeTripleImgItem(data: PagerTabHolder, isNext: Boolean, indexInfo: HolderInfo.IndexInfo)
    fun onClickKeywordTab(data: KeywordSwipeUiData, indexInfo: HolderInfo.IndexInfo)
}
