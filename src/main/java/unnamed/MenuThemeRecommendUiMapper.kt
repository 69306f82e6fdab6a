/*
 * Turns an optional banner list into menu UI data, capping the item count and choosing text fields
 * by the Emall flag; null or empty input yields null.
 */
package unnamed

import com.api.banner.data.entity.BannerList

internal fun getMenuThemeRecommendUiData(data: ArrayList<BannerList>?, isEmall: Boolean): MenuUiData? {
    return data?.let { bannerList ->
        ArrayList<MenuThemeRecommendInnerUiData>().apply {
            // At most 4 items for Emall, 16 otherwise: 20 banners without Emall keep the first 16.
            val maxCount = if (isEmall) 4 else 16
            (if (bannerList.size >= maxCount) bannerList.subList(0, maxCount) else bannerList).forEach {
                val title = if (isEmall) it.maiTitleNm1 ?: "" else it.desc ?: ""
                val subTitle = if (isEmall) it.subtitlNm1 ?: "" else ""
                val imageUiData = ImageUiData.createBuilder(it.imgFileNm).setReplaceText(it.getBannerReplaceText()).setRadius(8f).build()
                val linkUrl = it.lnkdUrl ?: ""
                val mallProductId = it.itemId ?: ""

                add(
                    MenuThemeRecommendInnerUiData(
                    title = title,
                    subTitle = subTitle,
                    imageData = imageUiData,
                    linkUrl = linkUrl,
                    id = mallProductId
                    )
                )
            }
        }
    }?.let {
        // An empty list passes both lets, so this check turns it into null.
        if (it.isNotEmpty()) {
            MenuUiData(it)
        } else { null }
    }
}
