/*
 * Turns review event entries into list rows. Type "T" becomes a template row whose event and
 * announce dates are formatted through string resources. Type "B" becomes a banner row that
 * carries the raw item. Any other type gives no row.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.review.data.entity.ReviewEventItem

const val TYPE_REVIEW_EVENT_TEMPLATE = 1
const val TYPE_REVIEW_EVENT_BANNER = 2

//리뷰 프리미엄 이벤트
private fun toPremiumEventData(item: ReviewEventItem): ReviewEventTemplateUiData {
    // 리뷰 프리미엄 이벤트 - 행사기간
    val eventDate = SsgApplication.getContext()
        .getString(StringResourceIds.pd_review_premium_event_date, item.eventDate)
    // 리뷰 프리미엄 이벤트 - 발표일
    val announceDate = SsgApplication.getContext()
        .getString(StringResourceIds.pd_review_premium_announce_date, item.announceDate)

    return ReviewEventTemplateUiData(item, eventDate, announceDate)
}

fun getReviewEventsData(reviewEventItems: ArrayList<ReviewEventItem>?): ArrayList<ListItemData>? {
    var resultList: ArrayList<ListItemData>? = null

    // A null or empty input returns null rather than an empty list. If no entry is "T" or "B", the
    // result is an empty list.
    reviewEventItems?.takeIf { it.size > 0 }?.let {
        resultList = arrayListOf()
        for (item in it) {
            when (item.type) {
                "T" -> resultList?.add(
                    ItemFactory.create(
                        TYPE_REVIEW_EVENT_TEMPLATE,
                        toPremiumEventData(item)
                    )
                )
                "B" -> resultList?.add(
                    ItemFactory.create(
                        TYPE_REVIEW_EVENT_BANNER,
                        item
                    )
                )
            }
        }
    }

    return resultList
}
