package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * The main rolling banner of the template: one page per banner, all at the first banner's ratio
 * (1:1 when it has none). processAd runs once per banner before its page is built, and every page
 * gets the log data built for its 0-based position. Returns null for a null or empty list.
 */
fun getTMainRollingBannerUiData(
    banrList: ArrayList<BannerList>?,
    reactingLogData: (BannerList, Long) -> ReactingLogData?,
    hasUiMargin: Boolean,
    isNormalTitle: Boolean,
    processAd: (BannerList) -> Unit
): MainRollingBannerUiData? {
    if (banrList.isNullOrEmpty()) return null

    val ratio = banrList.first().getRatioOrNull() ?: 1f
    // With the unit margin the holder insets the pager, so the pages need no margin of their own;
    // without it the page text keeps the unit edge on the left. The right guide leaves room for
    // the page controller either way.
    val uiOptions = RollingBannerUiOptions(
        useTitle = isNormalTitle,
        hasMargin = hasUiMargin,
        innerMargin = RollingBannerInnerMargin(
            topMargin = BannerViewHolder30.margin0,
            horiMargin = BannerViewHolder30.margin0,
            guideLeftMargin = if (hasUiMargin) BannerViewHolder30.margin10 else BannerViewHolder30.marginEdge,
            guideRightMargin = BannerViewHolder30.margin56
        ),
        // A single banner is shown on its own, at its own height, instead of in the pager.
        hasRolling = banrList.size > 1
    )
    val dataList = banrList.mapIndexedTo(ArrayList()) { index, banner ->
        getRollingBannerInnerUiData(
            banner, index, ratio, uiOptions,
            { b, i -> reactingLogData(b, i.toLong()) },
            { processAd(it) }
        )
    }
    return MainRollingBannerUiData(dataList, banrList, ratio, uiOptions)
}

/**
 * The rolling banner of a module list, without logs or ad processing (the caller attaches them per
 * page). In a category list the unit keeps its margin.
 */
fun getMainRollingBannerUiData(
    banrList: List<BannerList>?,
    isCategory: Boolean
): MainRollingBannerUiData? = getTMainRollingBannerUiData(
    banrList?.let { ArrayList(it) },
    { _, _ -> null },
    hasUiMargin = isCategory,
    isNormalTitle = true,
    processAd = {}
)
