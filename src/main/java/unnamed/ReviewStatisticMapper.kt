/*
 * Turns review meta info into review statistic UI data, one group item per recommended-attribute
 * group holding its attribute items, with the summary comment parsed from HTML. Returns null when
 * the group list is null or empty.
 */
package unnamed

import android.text.Html

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewMetaInfo
import unnamed.PDGroupItemUiData as GroupItemUiData

fun getReviewStatisticUiData(
    data: ReviewMetaInfo?,
    itemId: String?,
): ReviewStatisticUiData? {
    val recomAttrList = data?.recomAttrGrpList?.ifEmpty { null } ?: return null
    // Attribute ids keep counting across all groups, so they stay unique: groups with 2 and 3
    // attributes get 1000–1001 and 1002–1004.
    var childIndex = 1000
    val groupItems = recomAttrList.foldIndexed(arrayListOf<GroupItemUiData>()) { index, acc, recomAttr ->
        val attrItems = recomAttr.recomAttrList?.mapTo(arrayListOf()) {
            ReviewRecomAttrUiData(childIndex++, ItemFactory.create(1000, it))
        } ?: arrayListOf()
        acc.add(GroupItemUiData(ItemFactory.create(0, recomAttr), index, attrItems))
        acc
    }
    if (groupItems.isEmpty() && data.summaryComment.isNullOrEmpty() && data.tagList.isNullOrEmpty()) {
        return null
    }
    val summaryComment =
        if (data.summaryComment.isNullOrEmpty()) null else Html.fromHtml(data.summaryComment)
    return ReviewStatisticUiData(groupItems, summaryComment, itemId)
}
