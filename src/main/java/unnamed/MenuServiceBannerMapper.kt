/*
 * Maps each banner into a MenuServiceBannerUiData, keeping list order, with missing text fields
 * turned into empty strings and the image built with ratio and replace text.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.StoreCommonUtil as ItemListValidator

fun getMenuServiceBannerUiData(bannerList : List<BannerList>?) : ArrayList<MenuServiceBannerUiData>? {
    // A null list gives null, while an empty list gives an empty ArrayList.
    bannerList ?: return null

    val result = ArrayList<MenuServiceBannerUiData>()
    for (item in bannerList) {
        result.add(
            MenuServiceBannerUiData(
                item.maiTitleNm1.orEmpty(),
                item.subtitlNm1.orEmpty(),
                ImageUiData.createBuilder(item.imgFileNm)
                    .setRatio(ItemListValidator.getAspectRatioByWidth(item.imgWidth, item.imgHeight, 1f))
                    .setReplaceText(item.getBannerReplaceText())
                    .build(),
                item.lnkdUrl.orEmpty(),
                item.itemId.orEmpty()
            )
        )
    }
    return result
}
