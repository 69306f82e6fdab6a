/*
 * Maps a review group to title UI data, returning null when the group is null or both title and
 * subTitle are null or empty.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewCommonGrp

fun getReviewCustomInfoTitleUiData(data: ReviewCommonGrp?): ReviewCustomInfoTitleUiData? {
    return data?.takeIf {
        it.title.isNullOrEmpty().not() || it.subTitle.isNullOrEmpty().not()
    }?.run {
        ReviewCustomInfoTitleUiData(
            title = title,
            subTitle = subTitle
        )
    }
}
