/*
 * Splits a service banner list into at most one image banner and any number of text banners.
 * Returns null when the input is null or yields neither kind.
 */
package unnamed

import com.melvetix.constants.GnbType
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbServiceBanrItemDiData
import unnamed.BannerData2 as BannerData
import unnamed.BannerInfo2 as BannerInfo

fun getServiceBanrUiData(dataList: java.util.ArrayList<out VerticalLnbServiceBanrItemDiData?>?, gnbType: GnbType.Vertical?): BannerData? {
    if (dataList == null) {
        return null
    }

    val textBanners: ArrayList<BannerInfo> = kotlin.collections.ArrayList<BannerInfo>()
    // Works on a copy, so removing the image item leaves the caller's list unchanged.
    val itemList: MutableList<VerticalLnbServiceBanrItemDiData?> = dataList.toMutableList()

    var imageBanner: Banner? = null
    val imageItem = itemList.firstOrNull()
    // Only the first entry can become the image banner, and it is removed so it is not also a text
    // banner. For example, [A with image, B with banrDesc, C without] gives image A and text [B].
    if (imageItem != null && !imageItem.banrImgNm.isNullOrEmpty()) {
        itemList.remove(imageItem)
        imageBanner = Banner(imageItem.banrId, imageItem.banrImgNm, imageItem.banrRplcText, imageItem.linkUrl)
    }

    // If the first entry had no image name, it is checked here like the rest.
    for (item in itemList) {
        if (item != null && !item.banrDesc.isNullOrEmpty()) {
            textBanners.add(
                BannerInfo(
                    item.banrId,
                    item.banrDesc,
                    item.linkUrl,
                    gnbType
                )
            )
        }
    }

    return if (imageBanner != null || textBanners.isNotEmpty()) {
        BannerData(imageBanner, textBanners)
    } else {
        null
    }
}
