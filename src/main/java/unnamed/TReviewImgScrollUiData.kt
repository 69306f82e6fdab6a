/*
 * Wraps a list of review image scroll item UI data.
 */
package unnamed

import unnamed.TReviewImgScrollItemUiData as ReviewImgScrollItemUiData

data class TReviewImgScrollUiData(
    val itemList: ArrayList<ReviewImgScrollItemUiData>
)
