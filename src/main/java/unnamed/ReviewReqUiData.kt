/*
 * Carries item, site and display-site ids plus two boolean flags.
 */
package unnamed

data class ReviewReqUiData(
    val itemId:String?,
    val siteNo:String?,
    val dispSiteNo:String?,
    val itemMarktId:String?,
    val isItemReviewYn:Boolean,
    val isRepItemYn:Boolean
)
