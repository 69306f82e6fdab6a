/*
 * Turns a list of banners into quick horizontal banner UI data, building one image item per banner
 * that carries its link, description and log data for its position in the list.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getTQuickHorizontalBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    initiallyExpand: Boolean,
    isRound: Boolean,
    reactingLogData: (Int, BannerList) -> ReactingLogData?,
): QuickHorizontalBannerUiData? {
    // Round banners use radius 16 or 21 depending on the top display mall check; non-round ones
    // get -1.
    val radius = if (isRound) if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) 16f else 21f else -1f
    val list: ArrayList<QuickBannerItem> = arrayListOf()
    bannerLists?.forEachIndexed { idx, item ->
        item.run {
            // A literal backslash followed by n in the description becomes a real line break in
            // contentDesc.
            list.add(
                QuickBannerItem(
                    imageUiData = ImageUiData.createBuilder(imgFileNm)
                        .setReplaceText(banrRplcTextNm)
                        .setRatio(StoreCommonUtil.getAspectRatioByWidth(imgWidth, imgHeight, 1f))
                        .setRadius(radius)
                        .useRandomPlaceHolder()
                        .build(),
                    lnkdUrl = lnkdUrl.orEmpty(),
                    origin = this,
                    contentDesc = desc.orEmpty().replace("\\n", "\n")
                ).apply {
                    // The log callback receives the banner's index in the input list and the
                    // banner itself.
                    logData = reactingLogData.invoke(idx, this@run)
                }
            )
        }
    }
    // Null or empty input yields null rather than an empty banner.
    return if (list.isEmpty()) null else QuickHorizontalBannerUiData(bannerList = list, isInitiallyExpanded = initiallyExpand)
}
