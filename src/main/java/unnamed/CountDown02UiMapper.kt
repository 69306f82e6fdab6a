/*
 * Maps countdown template data to CountDown02UiData, or to null when the data is null or its main
 * image name is not valid. The sticky image is built only from a valid sticky file name. Sticky
 * mode needs three things: the fixed-layer flag, that sticky image and a valid sticky title.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDown02DiData
import unnamed.StoreCommonUtil as ImageRatio
import unnamed.StringUtils.toColorIntSafe

fun TCountDown02DiData?.getTCountDown02UiData(): CountDown02UiData? {
    if (this == null) return null
    // Without a valid main image the whole unit is dropped, whatever the other fields hold.
    if (!this.imgFileNm.isValid()) return null

    val stickyInfoImgFileNm = this.stickyImgFileNm

    val stickyImgData = if (stickyInfoImgFileNm != null && stickyInfoImgFileNm.isValid()) {
        ImageUiData.createBuilder(stickyInfoImgFileNm)
            .setRatio(ImageRatio.getAspectRatioByWidth(this.stickyImgWidth, this.stickyImgHeight, 0.0f))
            .build()
    } else {
        null
    }

    // The end time string is parsed with the pattern yyyyMMddHHmmss. Missing titles become empty
    // strings, and both image ratios come from width and height with 0.0f passed as the third
    // argument.
    return CountDown02UiData(
        endMillis = DateUtil.convertMillisecond(
            this.dispEndDts,
            "yyyyMMddHHmmss"
        ),
        mainTitle = this.titleNm.orEmpty(),
        stickyTitle = this.stickyTitleNm.orEmpty(),
        titleColor = toColorIntSafe(this.titleColrCdVal),
        countDownColor = toColorIntSafe(this.timeColrCdVal),
        bannerData = ImageUiData.createBuilder(this.imgFileNm)
            .setRatio(ImageRatio.getAspectRatioByWidth(this.imgWidth, this.imgHeight, 0.0f))
            .build(),
        stickyBannerData = stickyImgData,
        hasUiMargin = this.hasUiMargin.isTrueY(),
        isSticky = this.hasFixedLayer.isTrueY() && stickyImgData != null && this.stickyTitleNm.isValid(),
    )
}
