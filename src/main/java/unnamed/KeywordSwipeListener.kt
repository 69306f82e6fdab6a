/*
 * Callbacks for keyword-tab clicks, triple-image swipes with their direction, and holder removal,
 * each given the item's index info.
 */
package unnamed

import unnamed.HolderInfo.IndexInfo

interface KeywordSwipeListener: OnHolderRemovedListener {
    fun onSwipeTripleImgItem(data: PagerTabHolder, isNext: Boolean, indexInfo: IndexInfo)

    fun onClickKeywordTab(data: KeywordSwipeUiData, indexInfo: IndexInfo)

    override fun onRemoveHolder(indexInfo: IndexInfo)
}
