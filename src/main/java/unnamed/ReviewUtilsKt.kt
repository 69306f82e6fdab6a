/*
 * Formats capped counts, reads a review total, and turns review entries into list rows paired with
 * their content data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem
import kotlin.to

fun getCount(count: Int, maxCount: Int): String {
    // getCount(1500, 999) returns 999 formatted with a trailing "+"; getCount(999, 999) returns
    // 999 formatted.
    return if (count > maxCount)
        "${maxCount.toCommaFormat()}+"
    else
        count.toCommaFormat()
}

const val REVIEW_NO_SHOW = -1
const val REVIEW_NO_INDEX = -2

/**
 * A null or non-numeric total counts as 0; the result is -1 unless the total exceeds both 0 and
 * minCnt. Total 5 with minCnt 5 gives -1.
 */
fun getReviewPostTotalCnt(reviewData: ReviewData, minCnt: Int) = (reviewData.totalCnt?.toIntOrNull() ?: 0).let {
    if (it > 0 && it > minCnt) it else -1
}

fun getReviewPostData(
    dataList: ArrayList<ReviewListItem>?,
    innerViewType: Int,
    showItemNm: Boolean,
    itemId: String?,
    reactingLogData: ReactingLogData?,
    startIndex: Int = 0
): Pair<ArrayList<ListItemData>, ArrayList<PostContentUiData>> {
    val itemList = arrayListOf<ListItemData>()
    val postList = arrayListOf<PostContentUiData>()
    // Entries the builder maps to null are skipped in both lists, so the lists keep equal length
    // and order. Indexes start at startIndex: with 10, the second entry gets 11.
    dataList?.forEachIndexed { index, reviewListItem ->
        val postItemData = PostContentBuilder.getPostContentUiData(reviewListItem, itemId, showItemNm, startIndex + index)
        if (postItemData != null) {
            itemList.add(
                ItemFactory.create(
                    innerViewType,
                    postItemData,
                    reactingLogData?.deepCopy()?.apply {
                        tarea_dtl_info?.apply {
                            unit_inx = postItemData.index.toString()
                        }
                        setImpression(isAlwaysSend = true)
                    }
                )
            )
            postList.add(postItemData)
        }
    }

    return itemList to postList
}
