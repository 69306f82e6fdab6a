/*
 * Holds review posts for display. The body fields are mutable and take no part in equality.
 */
package unnamed

data class ReviewUiData(val postList : ArrayList<PostContentUiData>) {
    var totalCount = 0
    var position = 0
    var reqData: ReviewReqUiData? = null
    var params: RequestParams2? = null
}
