/*
 * Immutable display values for a banner item: texts, a link, badge and title colors as color ints,
 * main image data, an optional mini-image list and a banner image type.
 */
package unnamed

import androidx.annotation.ColorInt
import unnamed.SwipeProductUnit as MiniImageUnitData

data class TTogetherItem02UiData (
    val mainTitle: String,
    val subTitle1: String,
    val subTitle2: String,
    val linkUrl: String,
    val badgeTxt: String,
    @ColorInt val badgeBgColor: Int,
    @ColorInt val badgeTxtColor: Int,
    @ColorInt val titleTxtColor: Int,
    val imageData: ImageUiData,
    val itemList: MiniImageUnitData?,
    val banrImgType: BannerImageType,
)
