package unnamed

import com.minolio.feature.product.review.data.entity.ReviewEventItem

/**
 * Holds a review event item with its event and announcement dates already formatted as text.
 */
data class ReviewEventTemplateUiData(
    val reviewEventItem: ReviewEventItem,
    val eventDateTxt: String,
    val announceDateTxt: String
)
