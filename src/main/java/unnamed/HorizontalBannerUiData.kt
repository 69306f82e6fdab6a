/*
 * Holds the display data for one horizontal banner item. The constructor fields take part in
 * equals, hashCode and copy. The mutable properties in the body are set after construction, and
 * data-class equality, hashing and toString ignore them.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo

data class HorizontalBannerUiData(
    val mainTitle01: String, val mainTitle02: String, val subTitle01: String, val subTitle02: String,
    val isAd: Boolean = false, val hasUiMargin: Boolean, val labelTxt: String, val origin: BannerList
) {
    var linkUrl: String = ""
    var imageData: ImageUiData? = null
    var isOpen: Boolean = false
    var isDept: Boolean = false
    var likeInfo: LikeInfo? = null
    var ratio: Float = 1.66f // 다음: 이미지 비율에 대한 값
    var isCornerRound: Boolean = false // 다음: 모서리 라운딩 설정이 필요한 경우에 대한 데이터 처리
    var rankingData: RankingDao? = null

    override fun toString(): String =
        "TImageHorizontalBannerUiData(mainTitle01=$mainTitle01, mainTitle02=$mainTitle02, subTitle01=$subTitle01" +
            ", subTitle02=$subTitle02, isAd=$isAd, hasUiMargin=$hasUiMargin, labelTxt=$labelTxt, origin=$origin)"
}
