/*
 * Builds ReviewReqUiData from item and site ids plus dispSiteNo and itemMarktId taken from the
 * filter state; Java callers also get overloads that omit the two trailing flags.
 */
package unnamed

@JvmOverloads
fun getReviewReqUiData(itemId : String?, siteNo : String?,
                       state: ProductFilterState,
                       isItemReviewYn : Boolean = false,
                       isRepItemYn : Boolean = false) : ReviewReqUiData {
    return ReviewReqUiData(itemId, siteNo, state.dispSiteNo, state.itemMarktId, isItemReviewYn, isRepItemYn)
}
