/*
 * Maps banner entities to swipe-banner UI data. The list mapper passes each banner and its
 * position to the single-item mapper. The single-item mapper runs the ad callback, joins the two
 * title parts and the two subtitle parts with a space, and builds image data with a random
 * placeholder. It then attaches log data from the optional factory. A null or empty list gives
 * null, not an empty container.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.BannerSwipeUiData2 as BannerSwipeUiData

object BannerSwipeUiMapper {

    fun getTDeptBanrSwipeUiData(bannerList: ArrayList<BannerList>?,
        processAd:(BannerList) -> Unit,
        reactingLogData: ((Int, BannerList) -> ReactingLogData?)? = null
    ): BannerSwipeUiData? {

        val contents = ArrayList<DeptBannerSwipeInnerUiData>()

        // The index is the banner's position in the input list, so the log factory gets that
        // position. A null result skips the add and the loop goes on.
        bannerList?.forEachIndexed { index, banner ->
            contents.add(
                getTDeptBanrSwipeInnerUiData(
                    banner = banner, isSwipe = true, index = index,
                    processAd = processAd, reactingLogData = reactingLogData
                ) ?: return@forEachIndexed
            )
        }

        // A null bannerList also lands here with no contents, so callers get null for both cases.
        return if (contents.isEmpty()) null
        else BannerSwipeUiData(contents)

    }

    fun getTDeptBanrSwipeInnerUiData(banner: BannerList?,
        isSwipe: Boolean,
        index: Int = 0,
        processAd: ((BannerList) -> Unit)? = null,
        reactingLogData: ((Int, BannerList) -> ReactingLogData?)? = null
    ): DeptBannerSwipeInnerUiData? {

        return banner?.let {

            // The ad callback runs once for each mapped banner, before any UI data is built. A
            // null banner skips it.
            processAd?.invoke(banner)

            val title = concatString(
                banner.maiTitleNm1, banner.maiTitleNm2, separator = " "
            )
            val desc = concatString(
                banner.subtitlNm1, banner.subtitlNm2, separator = " "
            )

            val imgUiData = ImageUiData.createBuilder(imgFileNm = banner.imgFileNm)
                .setReplaceText(banner.banrRplcTextNm)
                .useRandomPlaceHolder()
                .build()

            DeptBannerSwipeInnerUiData(
                imgUiData = imgUiData,
                title = title,
                desc = desc,
                isAdvertisement = banner.isAdvertise,
                bannerList = banner,
                isSwipe = isSwipe
            ).also {
                // Log data is set after construction and stays null when no factory is given.
                it.logData = reactingLogData?.invoke(index, banner)
            }
        }

    }
}
