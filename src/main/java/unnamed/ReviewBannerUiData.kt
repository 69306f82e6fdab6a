/*
 * Wraps a review group's banner image URL. A null group gives a null URL.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewCommonGrp

data class ReviewBannerUiData(
    val grpBanrImgUrl: String?,
){
    companion object {
        fun valueOf(specialAttr: ReviewCommonGrp?): ReviewBannerUiData {
            return ReviewBannerUiData(specialAttr?.grpBanrImgUrl)
        }
    }
}
