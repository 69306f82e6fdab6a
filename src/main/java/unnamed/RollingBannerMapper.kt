package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData

/**
 * [TRollingBannerDiData.Video] 데이터를 전달받아 [BannerListState] 로 변환한다.
 */
fun TRollingBannerDiData.Video?.getTRollingBannerEmartUiData(logData: ((position: Int, data: BannerList) -> ReactingLogData)? = null): BannerListState? {
    // Returns null when the receiver is null or banrList is null or empty.
    return this?.takeIf {
        !it.banrList.isNullOrEmpty()
    }?.let { entity ->
        val cornerRadius = if (entity.isCornerRound) 8f else 0f
        BannerListState(entity.banrList?.mapIndexed { index, banner ->
            val hasTopText = "L" == (banner.subtitlNm1 ?: "")
            val text1 = banner.subtitlNm2 ?: ""
            // Turns the two-character text "\n" into a real line break.
            val replacedText1 = (banner.maiTitleNm1 ?: "").replace("\\n", "\n")

            val replacedText2 = (banner.maiTitleNm2 ?: "").replace("\\n", "\n")
            // This mutates the shared BannerList in place. The list passed as the second argument
            // and to logData sees the rewritten titles and blank subtitles.
            banner.apply {
                maiTitleNm1 = replacedText1
                maiTitleNm2 = replacedText2
                subtitlNm1 = ""
                subtitlNm2 = ""
            }
            val thumnailData = VideoBuilderFactory.createBuilder(banner.dataFileNm)
                .setThumbnailUrl(banner.imgFileNm)
                .setThumbnailResizeType(200)
                .setScaleType(2)
                .videoData
            RollingBannerContentUiData(
                thumnailData = thumnailData,
                text1 = banner.maiTitleNm1,
                text2 = banner.maiTitleNm2,
                hasTopText = hasTopText,
                bottomText = text1,
                cornerRadius = cornerRadius,
                userdata = banner
            ).apply {
                textColor = banner.bakgrndColrCdVal.toColorIntSafe(textColor)
                removeBlurOption = ("#00ff0000" == banner.bakgrndColrCdVal.lowercase())
                this.logData = logData?.invoke(index, banner)
                // For example, text1 "A" and replace text "B" give "A, B". Ads then get ", 광고"
                // appended.
                this.replaceText = if(text1.isValid()) "$text1, ${banner.getBannerReplaceText()}" else banner.getBannerReplaceText()
                if(this.isAd) this.replaceText = replaceText.plus(", 광고")
            }
        } ?: mutableListOf(), entity.banrList ?: arrayListOf())
    }
}
