/*
 * Turns a banner list into grid banner UI data. It keeps at most the first 12 banners and returns
 * null when the list is null or empty.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

internal fun getMenuGridBannerUiData(
    bannerList: ArrayList<BannerList>?,
    lnkdUrl: String?,
    getLogData: ParamFunction<BannerList, ReactingLogData>
): MenuGridBannerUiData? {
    val tmpBannerList = bannerList?.let {
        ArrayList<MenuGridBannerInnerUiData>().apply {
            // For example, 15 banners yield 12 items, while 5 banners yield all 5.
            val tempList = if (bannerList.size >= 12) bannerList.subList(0, 12) else bannerList
            for (banner in tempList) {
                // Each image gets a 20f corner radius. A null desc or link becomes an empty
                // string.
                add(
                    MenuGridBannerInnerUiData(
                        imageData = ImageUiData.createBuilder(banner.imgFileNm).setRadius(20f).setReplaceText(banner.getBannerReplaceText()).build(),
                        title = banner.desc.orEmpty(),
                        linkUrl = banner.lnkdUrl.orEmpty(),
                        logData = getLogData.invoke(banner)
                    )
                )
            }
        }
    }

    return if (!tmpBannerList.isNullOrEmpty()) {
        MenuGridBannerUiData(tmpBannerList, lnkdUrl.orEmpty())
    } else {
        null
    }
}
