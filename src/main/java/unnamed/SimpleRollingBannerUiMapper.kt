/*
 * Maps a nullable banner list to the simple rolling banner UI model, or to null when the list is
 * null or empty.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getTSimpleRollingBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    hasMargin: Boolean,
    processAd: (BannerList) -> Unit,
    reactingLogData: (Int, BannerList) -> ReactingLogData?
): TSimpleRollingBannerUiData? {
    return if (bannerLists.isNullOrEmpty()) {
        null
    } else {
        TSimpleRollingBannerUiData(
            bannerLists.mapIndexedTo(ArrayList()) { index, ban ->
                processAd(ban)
                // processAd runs for each banner in list order before its item is built, and
                // reactingLogData gets the banner's list index.
                TSimpleRollingBannerInnerUiData(
                    ImageUiData.createBuilder(ban.imgFileNm)
                        .setReplaceText(ban.getBannerReplaceText())
                        .useRandomPlaceHolder()
                        .build(),
                    ban
                ).apply {
                    logData = reactingLogData(index, ban)
                }
            },
            bannerLists,
            hasMargin
        ).apply {
            // The ratio comes from the first banner; when that yields null, the model keeps its
            // own default ratio.
            ratio = bannerLists.firstOrNull().getRatioOrNull() ?: ratio
        }
    }
}
