/*
 * Turns banner data into rolling banner UI data, or null when the banner list is null, empty, or
 * holds only nulls.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.simpleimgrollingbanr.SimpleImgRollingBanrDiData

fun getSimpleImgRollingBanrUiData(data: SimpleImgRollingBanrDiData): SimpleImgRollingBanrUiData? {
    return data.banrList?.takeIf { it.isNotEmpty() }
        ?.let { clientModuleBannerList ->
            clientModuleBannerList.filterNotNull()
                .map { banner -> BannerItemData2(banner) }
                .takeIf { it.isNotEmpty() }
                ?.let { bannerList ->
                    SimpleImgRollingBanrUiData(ArrayList(bannerList), "/" + bannerList.size).apply {
                        // The first banner's image ratio sets the pager ratio, and the existing
                        // default is kept when it has none; the second argument is "/" plus the
                        // count, e.g. "/3" for three banners.
                        pagerDimensionRatio = bannerList.first().origin.getRatioOrNull()
                            ?.toString()
                            ?: pagerDimensionRatio
                    }
                }
        }
}
