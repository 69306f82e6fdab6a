/*
 * Maps a rolling-banner layer into UI data with one inner item per banner. Each item wraps video
 * data built from the banner's data and image file names. Returns null when the banner list is
 * null or empty. The corner radius and aspect ratio are computed once and applied to every item.
 * processAd runs for each banner, in order, before that banner's item is added.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData

import java.util.ArrayList
import unnamed.GroceryDimensions as GroceryDimension
import unnamed.ScreenContext as ScreenBridgeCallback

fun getTLayerRollingBannerUiData(
    data: TRollingBannerDiData.Layer,
    gnbData: GnbUnitTypeHolder.GnbVisibleUnit?,
    bridgeCallback: ScreenBridgeCallback,
    processAd: ParamFunction<BannerList, Unit>,
    reactingLogData: BinaryFunction<Int, BannerList, ReactingLogData?>
): RollingBannerUiData2? {
    return data.takeIf { !it.banrList.isNullOrEmpty() }?.let { data ->
        val cornerRadius = if (data.isCornerRound) GroceryDimension.getGroceryRadius8(bridgeCallback) else 0f
        val list = data.banrList
        val firstBannerList = list?.firstOrNull()
        // The ratio comes from the first banner's image width and height, with 1.463f passed as
        // the default.
        val aspectRatio = StoreCommonUtil.getAspectRatioByWidth(firstBannerList?.imgWidth, firstBannerList?.imgHeight, 1.463f)
        RollingBannerUiData2(
            uiBannerList = ArrayList<RollingBannerInnerUiData>().apply {
                data.banrList?.forEachIndexed { index, adData ->
                    processAd(adData)
                    add(
                        RollingBannerInnerUiData(
                            VideoBuilderFactory.createBuilder(adData.dataFileNm)
                                .setThumbnailUrl(adData.imgFileNm)
                                .setThumbnailResizeType(200)
                                .setScaleType(2)
                                .videoData,
                            adData
                        ).apply {
                            // The log data is built from the banner's index in the list and the
                            // banner itself.
                            logData = reactingLogData(index, adData)
                            this.radius = cornerRadius
                        }
                    )
                }
            },
            originBannerList = data.banrList ?: arrayListOf(),
            ratio = aspectRatio,
            gnbData = gnbData
        ).apply {
            radius = cornerRadius
        }
    }
}
