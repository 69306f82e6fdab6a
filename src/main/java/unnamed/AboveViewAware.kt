/*
 * Callback notified when a pager holder item is swiped forward or back.
 */
package unnamed

interface AboveViewAware {
    fun onSwipeTripleImgItem(data: PagerTabHolder, isNext: Boolean, indexInfo: HolderInfo.IndexInfo)
}
