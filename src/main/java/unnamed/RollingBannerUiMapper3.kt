/*
 * Turns a rolling banner card into UI data and returns null when the card has no banners. Only
 * banners with a valid main title become inner items. Each kept banner is first passed to
 * processAd. It is then wrapped with video data built from its data and image files, the card-wide
 * corner radius, log data, an ad flag, a text color and a text-area flag. The result also carries
 * the full banner list and an aspect ratio derived from the first banner's image size.
 */
@file:JvmName("RollingBannerUiMapper3")

package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData

import java.util.ArrayList
import unnamed.VideoBuilderFactory as VideoDataFactory
import unnamed.TCardRollingBanrUiData as RollingBannerData
import unnamed.GroceryDimensions as GroceryDimens
import unnamed.StoreCommonUtil as AspectRatioCalculator

internal fun getTCardRollingBanrUiData(
    data: TRollingBannerDiData.Card,
    bridgeCallback: ScreenContext,
    processAd: (BannerList) -> Unit,
    reactingLogData: (Int, BannerList) -> ReactingLogData?
): RollingBannerData? {
    return data.takeIf { !it.banrList.isNullOrEmpty() }?.run {
        // One radius is computed per card and shared by every inner item.
        val cornerRadius = if (isCornerRound) {
            GroceryDimens.getGroceryRadius4(bridgeCallback)
        } else {
            0f
        }
        val firstBanner = banrList?.firstOrNull()
        // Uses the first banner's size even when that banner is later skipped for an invalid
        // title.
        val aspectRatio = AspectRatioCalculator.getAspectRatioByWidth(
            firstBanner?.imgWidth,
            firstBanner?.imgHeight,
            1.463f
        )

        val unitList = ArrayList<TCardRollingBannerInnerUiData>()
        // The index counts skipped banners too; if banner 0 is skipped, the first kept item is
        // logged with index 1.
        banrList?.forEachIndexed { index, banner ->
            if (banner.maiTitleNm1.isValid()) {
                processAd.invoke(banner)
                val videoData = VideoDataFactory
                    .createBuilder(banner.dataFileNm)
                    .setThumbnailUrl(banner.imgFileNm)
                    .setThumbnailResizeType(200)
                    .setScaleType(2)
                    .videoData
                val innerUiData = TCardRollingBannerInnerUiData(
                    videoData,
                    cornerRadius,
                    banner
                )
                innerUiData.logData = reactingLogData.invoke(index, banner)
                // Since && binds tighter than ||, a banner counts as an ad when advertYn is Y, or
                // when both the bid id and the account id are valid.
                innerUiData.isAd = banner.advertYn.isTrueY() ||
                        banner.advertBidId.isValid() && banner.advertAcctId.isValid()
                // The item's existing textColor is passed as the default for the conversion.
                innerUiData.textColor =
                    banner.bakgrndColrCdVal.toColorIntSafe(innerUiData.textColor)

                // The code is lowercased before an exact match, so "#00FF0000" also matches but
                // "#ff0000" does not.
                innerUiData.removeTextArea = "#00ff0000" == banner.bakgrndColrCdVal.lowercase()
                unitList.add(innerUiData)
            }
        }

        RollingBannerData(
            unitList,
            banrList ?: arrayListOf(),
            aspectRatio
        )
    }
}
