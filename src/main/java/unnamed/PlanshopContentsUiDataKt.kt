/*
 * Builds a VideoBannerData from a banner and its products. The video comes from the banner's data
 * file with a thumbnail, the title is maiTitleNm1, the description is a sub title chosen by
 * display site number, and each product becomes a row with its name and price. A null banner
 * yields null.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

// Picks the sub title depending on the banner's display site number
private fun resolveTitle(data: BannerList): String {
    return when {
        // With no site number, the first non-empty value of maiTitleNm2, subtitlNm1 and subtitlNm2
        // is used; for example, "", "X", "Y" gives "X".
        data.aplSiteNo.isNullOrEmpty() -> {
            data.maiTitleNm2.takeUnless { it.isNullOrEmpty() }
                ?: data.subtitlNm1.takeUnless { it.isNullOrEmpty() }
                ?: data.subtitlNm2.takeUnless { it.isNullOrEmpty() }
                ?: ""
        }
        // Unlike the first branch, an empty value here is returned as it is, with no fallback.
        data.aplSiteNo == "6009" -> {
            data.subtitlNm1 ?: ""
        }
        else -> {
            data.maiTitleNm2 ?: ""
        }
    }
}

fun getPlanshopContentsUiData(
    data: BannerList?,
    itemList: ArrayList<out ItemUnit?>?
): VideoBannerData? {
    return data?.let { data ->
        val videoData = VideoBuilderFactory.createBuilder(data.dataFileNm)
            .setThumbnailUrl(data.imgFileNm)
            .setThumbnailResizeType(200)
            .videoData
        val title = data.maiTitleNm1
        val description = resolveTitle(data)

        // Null products are dropped and a null list becomes empty; each row joins the brand and
        // item names with a space.
        val itemDataList = itemList?.filterNotNull()?.mapTo(arrayListOf<PlanshopContentsItemUiData>()) {
            PlanshopContentsItemUiData(
                concatString(arrayOf(it.brandNm, it.itemNm), " "),
                ProductUnitHelper.getPriceWithRentalData(it),
                it
            )
        } ?: arrayListOf()

        VideoBannerData(videoData!!, title, description, itemDataList, data)
    } ?: run {
        null
    }
}
