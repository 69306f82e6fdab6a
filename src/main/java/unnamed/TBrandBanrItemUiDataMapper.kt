/*
 * Maps a brand banner entity to UI data. It returns null when the entity is null, has neither a
 * valid image nor a valid video file, has an empty item list or has an invalid brand name.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.brand.TBrandBanrItemInnerDiData
import unnamed.StoreCommonUtil.Companion.removeLineBreak
import unnamed.TBrandBanrItemUiData as BrandBannerItemUiData

fun getTBrandBanrItemUiData(
    data: TBrandBanrItemInnerDiData?,
    isRound : Boolean
) : BrandBannerItemUiData? {

    if (data == null || (data.imgFileNm.isValid().not() && data.vodFileNm.isValid().not())
    ) {
        return null
    }

    // itemList is used only for this check and is not copied into the result.
    val itemList = data.itemList
    if (itemList.isNullOrEmpty() || data.brandNm.isValid().not()) {
        return null
    }

    // Builds the video data from the video file name, uses the image file as its thumbnail and
    // turns auto restart off.
    val vodData = VideoBuilderFactory.createBuilder(data.vodFileNm)
        .setThumbnailUrl(data.imgFileNm)
        .setScaleType(2)
        .setAutoRestart(false)
        .videoData


    val brandName = data.brandNm ?: ""

    // A null description becomes empty before filtering and line-break removal.
    val desc = (data.banrDesc?:"").replaceFilterWithString().removeLineBreak()

    val linkUrl = data.lnkdUrl ?: ""

    val likeInfo = data.clipInfo

    // Ratio comes from the image width and height, with 1.6f passed as the third argument.
    val ratio = StoreCommonUtil.getAspectRatioByWidth(data.imgWidth, data.imgHeight, 1.6f)

    // brandName also serves as the banner's replace text.
    return BrandBannerItemUiData(
        videoData = vodData,
        mainTitle = brandName,
        subTitle = desc,
        linkUrl = linkUrl,
        banrRplcTextNm = brandName,
        ratio = ratio,
        isRound = isRound,
        clipInfo = likeInfo
    )

}
