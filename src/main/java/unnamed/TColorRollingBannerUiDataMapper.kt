/*
 * Builds the colour rolling banner model, returning null when the banner list is null or empty.
 * Each item gets a placeholder-backed image plus text and background colours shared by the whole
 * list, which fall back to white and black.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import unnamed.StoreCommonUtil as ImageRatioUtils
import unnamed.TColorRollingBannerInnerUiData as ColorRollingBannerInnerUiData
import unnamed.TColorRollingBannerUiData as ColorRollingBannerUiData

fun getTColorRollingBannerUiData(
    data: TRollingBannerDiData.Color,
    processAdAndGetReacting: (Int, BannerList) -> ReactingLogData?
): ColorRollingBannerUiData? {

    if (data.banrList.isNullOrEmpty()) return null

    var index = 0
    // The ratio comes from the first banner's image size alone, with 1.0 as the fallback.
    val aspectRatio: Float = ImageRatioUtils.getAspectRatioByWidth(data.banrList?.firstOrNull()?.imgWidth, data.banrList?.firstOrNull()?.imgHeight, 1.0f)

    return ColorRollingBannerUiData(
        data.banrList?.mapTo(ArrayList()) {
            ColorRollingBannerInnerUiData(
                imageData = ImageUiData.createBuilder(it.imgFileNm).useRandomPlaceHolder().build(),
                origin = it,
                txtColor = StringUtils.toColorIntSafe(data.textColrCdVal, Color.WHITE),
                bgColor = StringUtils.toColorIntSafe(data.bakgrndColrCdVal, Color.BLACK)
            ).apply {
                // The callback runs once per banner in list order with a zero-based index, so the
                // third banner receives 2.
                logData = processAdAndGetReacting(index++, it)
            }
        } ?: arrayListOf(),
        data.banrList ?: arrayListOf(),
        aspectRatio
    )
}
