/*
 * Maps banner entities into menu shop banner UI data, each with a rounded image, and returns null
 * when the input is null or empty. Missing desc, link and item id become empty strings.
 */
package unnamed

import com.api.banner.data.entity.BannerList

internal fun getMenuShopBannerUiData(data: ArrayList<BannerList>?): MenuShopBannerUiData? {
    if (data != null) {
        val imgBannerList = arrayListOf<ImageBannerUiData2>()
        for (it in data) {
            val desc = it.desc ?: ""
            // Only an exact "Y" marks the banner as an advert.
            val adYn = "Y" == it.advertYn
            val imageUiData = ImageUiData.createBuilder(it.imgFileNm)
                .setReplaceText(it.getBannerReplaceText())
                .setRadius(18f)
                .build()
            val lnkdUrl = it.lnkdUrl ?: ""
            val itemId = it.itemId ?: ""
            imgBannerList.add(
                ImageBannerUiData2(desc, imageUiData, lnkdUrl, adYn, itemId)
            )
        }
        return if (imgBannerList.isNotEmpty()) {
            MenuShopBannerUiData(imgBannerList)
        } else null
    }
    return null
}
