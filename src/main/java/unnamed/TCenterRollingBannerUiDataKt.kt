/*
 * Builds rolling-banner UI data from a banner list, keeping only banners with a valid first main
 * title. Each kept banner gets a video setup and log data from the callback. Returns null when the
 * list is null or no banner qualifies.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.VideoBuilderFactory as VideoDataBuilder

fun getTCenterRollingBannerUiData(bannerList: ArrayList<BannerList>?, processAdAndGetReacting: BinaryFunction<BannerList, Int, ReactingLogData?>) = bannerList?.let { list ->
    val videoList = ArrayList<RollingBannerInnerUiData>()
    val bannerRollingList = ArrayList<BannerList>()
    list.forEachIndexed { index, banner ->
        if (StringUtils2.isValid(banner.maiTitleNm1)) {
            bannerRollingList.add(banner)

            val videoData = VideoDataBuilder.createBuilder(banner.dataFileNm)
                .setThumbnailResizeType(200)
                .setThumbnailUrl(banner.imgFileNm)
                .setVisibleHighPercent(0.75f, 0.75f)
                .setVisibleLowPercent(0.9f, 0.9f)
                .setScaleType(2)
                .videoData
            // The index is the position in the full list, so skipped banners still advance it.
            val reactingData = processAdAndGetReacting.invoke(banner,index)

            videoList.add(RollingBannerInnerUiData(videoData, banner).apply { logData = reactingData })
        }
    }

    if (videoList.isNotEmpty()) {
        TCenterRollingBannerUiData(videoList, bannerRollingList).also {
            // The first banner in the full list is used even if it was filtered out; for example,
            // 750 and 300 give "750:300", and a non-positive side leaves the ratio unset.
            val imgWidth = list.first().imgWidth
            val imgHeight = list.first().imgHeight

            if (StringUtils2.toIntDef(imgWidth, 0) > 0 && StringUtils2.toIntDef(imgHeight, 0) > 0) {
                val ratio = "$imgWidth:$imgHeight"
                it.imageRatio = ratio
            }
        }
    } else null
}
