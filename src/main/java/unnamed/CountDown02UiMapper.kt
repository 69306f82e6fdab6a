package unnamed

import com.minolio.feature.template.data.entity.unit.countdown.TCountDown02DiData

fun TCountDown02DiData?.getTCountDown02UiData(): CountDown02UiData? {
    if (this == null) return null
    // Without a valid main image, no UI data is built.
    if (!this.imgFileNm.isValid()) return null

    val stickyInfoImgFileNm = this.stickyImgFileNm

    // The sticky image is used only when its name is present and valid.
    val stickyImgData = if (stickyInfoImgFileNm != null && stickyInfoImgFileNm.isValid()) {
        ImageUiData.createBuilder(stickyInfoImgFileNm)
            .setRatio(ImageRatio.getAspectRatioByWidth(this.stickyImgWidth, this.stickyImgHeight, 0.0f))
            .build()
    } else {
        null
    }

    // The sticky layer needs three things at once: the fixed-layer flag, a sticky image and a
    // valid sticky title.
    return CountDown02UiData(
        endTime = DateUtil.convertMillisecond(
            this.dispEndDts,
            "yyyyMMddHHmmss"
        ),
        titleNm = this.titleNm.orEmpty(),
        stickyTitleNm = this.stickyTitleNm.orEmpty(),
        titleColor = toColorIntSafe(this.titleColrCdVal),
        timeColor = toColorIntSafe(this.timeColrCdVal),
        imgLandscape = ImageUiData.createBuilder(this.imgFileNm)
            .setRatio(ImageRatio.getAspectRatioByWidth(this.imgWidth, this.imgHeight, 0.0f))
            .build(),
        imgPortrait = stickyImgData,
        hasMargin = this.hasUiMargin.isTrueY(),
        hasStickyInfo = this.hasFixedLayer.isTrueY() && stickyImgData != null && this.stickyTitleNm.isValid(),
    )
}
