/*
 * Turns a list of banners into rolling-banner UI data. It runs the ad callback and attaches a
 * reacting log to each item, and wraps every banner in video data built from its data file and
 * thumbnail image.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.RollingBannerInnerUiData2 as RollingBannerInnerUiData
import unnamed.RollingBannerUiData3 as RollingBannerUiData
import unnamed.VideoBuilderFactory as VideoUiData

fun getTDeptMainRollingBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    processAd: (BannerList) -> Unit,
    reactingLogData: (Int, BannerList) -> ReactingLogData?
): RollingBannerUiData? {
    // Null or empty input yields no UI data at all.
    if (bannerLists.isNullOrEmpty()) return null

    // The first banner's ratio sizes the whole carousel, with 1.293 used when it has none.
    val ratio = bannerLists.firstOrNull()?.getRatioOrNull() ?: 1.293f
    val uiBannerList: ArrayList<RollingBannerInnerUiData> = ArrayList()
    bannerLists.forEachIndexed { idx, banner ->
        processAd(banner) // 광고 처리
        val videoData = VideoUiData.createBuilder(banner.dataFileNm)
            .setThumbnailResizeType(200)
            .setThumbnailUrl(banner.imgFileNm)
            .setScaleType(2)
            .videoData
        val item = RollingBannerInnerUiData(
            videoData,
            banner,
            idx,
            banner.dataFileNm.isValid()
        )
        item.logData = reactingLogData(idx, banner) // 반응 로그 추가
        uiBannerList.add(item)
    }
    return RollingBannerUiData(uiBannerList, bannerLists, ratio).apply {
        // A single banner neither rolls nor plays automatically, while two or more do both.
        isRolling = this.uiBannerList.size != 1
        isPlaying = isRolling // 자동 비디오 재생 여부
    }
}
