package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import unnamed.GnbUnitTypeHolder.GnbVisibleUnit

object PmRollingBannerBrMapper {
    /**
     * The PM blur rolling unit: one video page per banner (the image is the thumbnail), all at
     * the first banner's ratio (1:1 when it has none), under the GNB unit and page options given.
     * processAd runs once per banner, and every page gets the log data built for its 0-based
     * position. Returns null for a null or empty banner list.
     */
    fun getTPMRollingBannerBrUiData(
        data: TRollingBannerDiData.PMBlur,
        gnbData: GnbVisibleUnit?,
        areaOptionInfo: TemplatePageOptionDiData?,
        processAd: (BannerList) -> Unit,
        reactingLogData: (Long, BannerList) -> ReactingLogData?
    ): BannerPageData? {
        val bannerLists = data.banrList
        if (bannerLists.isNullOrEmpty()) return null

        val pages = ArrayList<RollingBannerInnerUiData>()
        bannerLists.forEachIndexed { index, banner ->
            processAd(banner)
            val videoData = VideoBuilderFactory.createBuilder(banner.dataFileNm)
                .setThumbnailUrl(banner.imgFileNm)
                .setItemNm(banner.getBannerReplaceText())
                .videoData
            pages.add(RollingBannerInnerUiData(videoData, banner).apply {
                logData = reactingLogData(index.toLong(), banner)
            })
        }
        val ratio = bannerLists.first().getRatioOrNull() ?: 1f
        return BannerPageData(pages, bannerLists, ratio, gnbData).apply {
            pageOptn = areaOptionInfo
        }
    }
}
