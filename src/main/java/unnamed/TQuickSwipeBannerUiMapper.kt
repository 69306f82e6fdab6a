/*
 * Maps a swipe banner payload to quick-swipe UI data, choosing one of two builders by display
 * mall. Each builder turns every banner into an item with an image, link, display text and log
 * data from the caller's callback, then picks a single row or an evenly padded two-row layout by
 * item count. The rounded builder also honours bold-text and no-line-break flags; both return null
 * when there are no banners.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.melvetix.data.DisplayMall
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData.Swipe
import unnamed.TQuickSwipeBannerUiData as QuickSwipeBannerUiData

internal fun getTQuickSwipeBannerUiData(
    displayMall: DisplayMall,
    data: Swipe?,
    getReactingLogData: (Int, BannerList) -> ReactingLogData?)
: QuickSwipeBannerUiData? {

    if (data == null) return null

    // The second, mall-specific lambda is left at its default
    return with(StoreCommonUtil) {
        // The first lambda builds the plain variant and ifOtherMall the rounded one; the result is
        // cast back, so any other type would throw ClassCastException.
        displayMall.invokeMethod(
            { createPlainSwipeUiData(data, getReactingLogData) },
            ifOtherMall = { createRoundedSwipeUiData(data, getReactingLogData) }
        )
    } as QuickSwipeBannerUiData?
}

private fun createRoundedSwipeUiData(
    data: Swipe,
    getReactingLogData: (Int, BannerList) -> ReactingLogData?
): QuickSwipeBannerUiData? {
    return buildRoundedSwipeUiData(data, getReactingLogData)
}

private fun buildRoundedSwipeUiData(
    data: Swipe,
    getReactingLogData: (Int, BannerList) -> ReactingLogData?
): QuickSwipeBannerUiData? {

    val swipeBannerItems: ArrayList<QuickSwipeBannerItemUiData> = ArrayList()

    val hasRadius = data.hasImgRounded.isTrueY()
    val hasBold: Boolean = data.hasTextBold.isTrueY()
    var hasNoBreak: Boolean = data.hasNoLineBreak.isTrueY()
    // A missing noUnderScroll flag counts as false.
    val hasNoScrollDivider = data.noUnderScroll ?: false

    data.banrList?.forEachIndexed { index, it ->
        val imageUiData: ImageUiData = ImageUiData.createBuilder(it.imgFileNm)
            .setRadius(if (hasRadius) 17f else 0f)
            .setReplaceText(it.banrRplcTextNm)
            .build()

        // The callback gets each banner's position in banrList, and its result is attached after
        // construction through also.
        val logData: ReactingLogData? = getReactingLogData(index, it)

        swipeBannerItems.add(
            QuickSwipeBannerItemUiData(imageUiData,
                it.lnkdUrl ?: "",
                originBanner = it,
                dispTxt = ((it.desc ?: "").replace("\\n", "\n")),
                hasBold = hasBold,
            ).also { data ->
                data.logData = logData
            }
        )
    }

    // When the flag is not Y, the layout falls back to the count rule: 10 or fewer items stay on
    // one line. With 11 items and no flag, a blank item is added, giving 12 in two rows; with the
    // flag set, 11 stay single-line unpadded.
    if (!hasNoBreak) {
        hasNoBreak = swipeBannerItems.size <= 10
    }

    // Pad to an even count so the two-row layout stays balanced
    if (!hasNoBreak && swipeBannerItems.size % 2 != 0) {
        swipeBannerItems.add(QuickSwipeBannerItemUiData())
    }

    // Here isSingleLine always equals hasNoBreak, because the size check is already folded into
    // it.
    return if (swipeBannerItems.isNotEmpty()) {
        QuickSwipeBannerUiData(
            swipeBannerItems,
            hasNoScrollDivider,
            isSingleLine = swipeBannerItems.size <= 10 || hasNoBreak
        )
    } else {
        null
    }
}

private fun createPlainSwipeUiData(
    data: Swipe,
    getReactingLogData: (Int, BannerList) -> ReactingLogData?
): QuickSwipeBannerUiData? {
    return buildPlainSwipeUiData(data, getReactingLogData)
}

private fun buildPlainSwipeUiData(
    data: Swipe,
    getReactingLogData: (Int, BannerList) -> ReactingLogData?
): QuickSwipeBannerUiData? {

    val swipeBannerItems: ArrayList<QuickSwipeBannerItemUiData> = ArrayList()

    val hasNoScrollDivider = data.noUnderScroll ?: false
    val hasRadius = data.hasImgRounded.isTrueY()

    data.banrList?.forEachIndexed { index, it ->
        val imageUiData: ImageUiData = ImageUiData.createBuilder(it.imgFileNm)
            .setRadius(if(hasRadius)16f else 0f)
            .setReplaceText(it.banrRplcTextNm)
            .build()

        val logData: ReactingLogData? = getReactingLogData(index, it)
        swipeBannerItems.add(
            QuickSwipeBannerItemUiData(
                imageUiData,
                it.lnkdUrl ?: "",
                originBanner = it,
                dispTxt = ((it.desc ?: "").replace("\\n", "\n"))
                ).also { data ->
                data.logData = logData
            }
        )
    }
    // Only the item count decides the layout here; no flag can force a single row.
    val hasNoBreak = swipeBannerItems.size <= 10

    // Pad to an even count so the two-row layout stays balanced
    if (!hasNoBreak && swipeBannerItems.size % 2 != 0) {
        swipeBannerItems.add(QuickSwipeBannerItemUiData())
    }

    return if (swipeBannerItems.isNotEmpty()) {
        QuickSwipeBannerUiData(
            swipeBannerItems,
            hasNoScrollDivider,
            isSingleLine = hasNoBreak
        )
    } else {
        null
    }
}
