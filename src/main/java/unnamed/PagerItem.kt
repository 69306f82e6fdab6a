/*
 * A sealed wrapper for pager entries in which each subclass fixes the payload type: one product
 * unit or a list of holder info.
 */
package unnamed

sealed class PagerItem<T>(var pagerItem: T) {
    class ProductListItem(listProductUnit: MiniProductUnit) :
        PagerItem<MiniProductUnit>(listProductUnit)

    class ReviewListItem2(listReviewProductUnit: ArrayList<HolderInfo>) :
        PagerItem<ArrayList<HolderInfo>>(listReviewProductUnit)

}
