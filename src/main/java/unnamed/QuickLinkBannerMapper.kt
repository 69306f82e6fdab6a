/*
 * Maps API banner lists to quick-link banner UI data, with one entry per banner in list order.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getTQuickLinkBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    logBuilder: (BannerList) -> ReactingLogData?
): BannerListUiData2? {
    // Null or empty input returns null instead of an empty wrapper.
    if (!bannerLists.isNullOrEmpty()) {
        val dataList = arrayListOf<QuickListBannerUiData>()
        val iterator = bannerLists.iterator()

        while (iterator.hasNext()) {
            val apiData = iterator.next()
            // Missing titles become empty strings, so these three UI fields are never null.
            val mainTitle: String = apiData.maiTitleNm1 ?: ""
            val subTitle1: String = apiData.subtitlNm1?: ""
            val subTitle2: String = apiData.subtitlNm2 ?: ""
            // logBuilder runs once per banner, and each image is built as a circle.
            val data = QuickListBannerUiData(
                mainTitle = mainTitle,
                subTitle1 = subTitle1,
                subTitle2 = subTitle2,
                bannerLink = apiData.lnkdUrl,
                logData = logBuilder(apiData),
                imageData = ImageUiData.createBuilder(apiData.imgFileNm).isCircle().build()
            )
            dataList.add(data)
        }
        return BannerListUiData2(dataList)
    }
    return null
}
