/*
 * Builds the UI model for one rolling banner slide from a banner entry, running the optional ad
 * hook first and attaching log data last.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getRollingBannerInnerUiData(
    banner: BannerList,
    index: Int,
    ratio: Float,
    uiOptions: RollingBannerUiOptions,
    reactingLogData: BinaryFunction<BannerList, Int, ReactingLogData?>? = null,
    processAd: ParamFunction<BannerList, Unit?>? = null,
) : BannerUiData {
    processAd?.invoke(banner)
    val bannerUiData = BannerUiData(
        imageData = ImageUiData.createBuilder(banner.imgFileNm)
            .setReplaceText(banner.getBannerReplaceText())
            .setRatio(ratio)
            .useRandomPlaceHolder()
            .build(),
        mainTitle = banner.maiTitleNm1.toMediumString(),
        subTitle = banner.subtitlNm1.orEmpty(),
        uiOptions = uiOptions,
        origin = banner
    )
    // Stays null when no log function is given; otherwise the function receives the banner and its
    // index.
    bannerUiData.logData = reactingLogData?.invoke(banner,index)
    return bannerUiData
}
