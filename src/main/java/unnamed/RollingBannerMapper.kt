/*
 * Turns rolling-banner video data into UI state for two banner widgets and sizes the video banner
 * frame. The first mapper rewrites each banner's titles in place and clears its subtitles, while
 * the second leaves banners unchanged, runs the ad callback per banner and shares the first
 * banner's ratio and frame size across all items. Both return null for a null or empty banner
 * list.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import com.environs.SsgApplication
import android.util.TypedValue
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.TRollingBannerEmContentUiData as RollingBannerContentUiData
import unnamed.RollingMediaSizeInfoUiData as BannerFrameSize

/**
 * [TRollingBannerDiData.Video] 데이터를 전달받아 [BannerListState] 로 변환한다.
 */
fun TRollingBannerDiData.Video?.getTRollingBannerEmartUiData(logData: ((position: Int, data: BannerList) -> ReactingLogData?)? = null): BannerListState? {
    return this?.takeIf {
        !it.banrList.isNullOrEmpty()
    }?.let { entity ->
        val cornerRadius = if (entity.isCornerRound) 8f else 0f
        BannerListState(entity.banrList?.mapIndexedTo(arrayListOf()) { index, banner ->
            val hasTopText = "L" == (banner.subtitlNm1 ?: "")
            val text1 = banner.subtitlNm2 ?: ""
            // A literal backslash-n from the data becomes a real line break.
            val replacedText1 = (banner.maiTitleNm1 ?: "").replace("\\n", "\n")

            val replacedText2 = (banner.maiTitleNm2 ?: "").replace("\\n", "\n")
            // This mutates the shared banner objects, which are also passed on as the original
            // list, so subtitlNm1 and subtitlNm2 must be read before this point.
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
                videoData = thumnailData,
                mainTitle1 = banner.maiTitleNm1,
                mainTitle2 = banner.maiTitleNm2,
                isTextAlignLeft = hasTopText,
                labelEventBadgeTxt = text1,
                radius = cornerRadius,
                originData = banner
            ).apply {
                textColor = banner.bakgrndColrCdVal.toColorIntSafe(textColor)
                // Blur is dropped only for the colour string #00ff0000, ignoring case.
                removeBlurOption = ("#00ff0000" == banner.bakgrndColrCdVal.lowercase())
                this.logData = logData?.invoke(index, banner)
                // The text leads with the badge text when it is valid, as in "NEW, text", and ads
                // get ", 광고" appended.
                this.replaceText = if(text1.isValid()) "$text1, ${banner.getBannerReplaceText()}" else banner.getBannerReplaceText()
                if(this.isAd) this.replaceText = replaceText.plus(", 광고")
            }
        } ?: arrayListOf(), entity.banrList ?: arrayListOf())
    }
}

fun computeBannerFrameSize(hasDesc: Boolean, remoteWidth: String?, remoteHeight: String?): BannerFrameSize {
    val displayMetrics = SsgApplication.getContext().resources.displayMetrics
    val imgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, displayMetrics)
    val originWidth = remoteWidth.toIntDef(0)
    val originHeight = remoteHeight.toIntDef(0)
    val deviceWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ScreenDensity.screenWidthDp.toFloat(), displayMetrics)
    val originalWidth = if (originWidth > 0) originWidth.toFloat() else deviceWidth
    // A positive remote height is raised to at least 210dp, and without one 320dp is used.
    val originalHeight = if (originHeight > 0) max(originHeight.toFloat(), imgHeight) else (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, displayMetrics))
    val hCut = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (hasDesc) 76.0f else 52.0f, displayMetrics))
    val hApp = originalHeight / originalWidth
    // Only a height above 210dp scales with the screen width. For example, at density 2 with a
    // 360dp screen and a 1000x1500 remote size, the ratio is 1.5, so 720*1.5 gives 1080px, and the
    // 76dp strip (152px) brings the total to 1232.
    val hSize = if (originalHeight > imgHeight) deviceWidth * hApp else imgHeight
    // The fields are the rounded total height including the strip, the rounded media height, the
    // raw ratio, and the strip height in pixels.
    return BannerFrameSize(
        (hSize + hCut).roundToInt(),
        hSize.roundToInt(),
        hApp,
        hCut
    )
}

fun getTTVideoRollingBannerUiData(
    data: TRollingBannerDiData.Video?,
    processAd: (BannerList) -> Unit,
    reactingLogData: (Int, BannerList) -> ReactingLogData?
): TVideoRollingBannerUiData? {

    val list = data?.takeIf { it.banrList?.isNotEmpty() == true } ?: return null
    val firstBanner = list.banrList?.firstOrNull()
    // The first banner's ratio serves every item, with 1.293 as the fallback.
    val mediaAspectRatio = firstBanner?.getRatioOrNull() ?: 1.293f
    val hasDesc = list.hasDesc.isTrue()
    val remoteWidth = firstBanner?.imgWidth
    val remoteHeight = list.banrList?.firstOrNull()?.imgHeight
    val sizeData = computeBannerFrameSize(hasDesc, remoteWidth, remoteHeight)
    val items = ArrayList<VideoRollingBannerItemData>()
    list.banrList?.forEachIndexed { index, banner ->
        processAd(banner)
        val videoAsset = VideoBuilderFactory.createBuilder(banner.dataFileNm)
            .setThumbnailUrl(banner.imgFileNm)
            .setScaleType(2)
            .getVideoData()
        items.add(
            VideoRollingBannerItemData(
                videoData       = videoAsset,
                mainTitle1      = banner.maiTitleNm1,
                mainTitle2      = banner.maiTitleNm2,
                subTitle1       = banner.subtitlNm1,
                subTitle2       = banner.subtitlNm2,
                origin          = banner,
                ratio           = mediaAspectRatio,
                hasDesc         = hasDesc,
                desc            = if (hasDesc) banner.desc.replace("\\n", " ") else ""
            ).also { it.logData = reactingLogData(index, banner) }
        )
    }

    // The banners are passed on unchanged as the original list.
    return TVideoRollingBannerUiData(
        uiBannerList    = items,
        originBannerList= list.banrList ?: ArrayList(),
        ratio           = mediaAspectRatio,
        hasDesc         = hasDesc,
        sizeInfo        = sizeData
    )
}
