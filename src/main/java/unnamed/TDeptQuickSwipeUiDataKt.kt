/*
 * Builds quick-swipe UI data from banners. Null banners are skipped, and null is returned when no
 * items remain.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getTDeptQuickSwipeUiData(bannerLists: List<BannerList?>?, reactingLogData: (idx: Int, bannerList: BannerList) -> ReactingLogData?): TDeptQuickSwipeUiData? {
    val contentList = mutableListOf<TDeptQuickSwipeInnerUiData>()
    bannerLists?.forEachIndexed { index, bannerList ->
        bannerList?.let {
            val imgDesc = it.desc
            val linkUrl = it.lnkdUrl
            TDeptQuickSwipeInnerUiData(
                isNew = it.subtitlNm1.isTrueY(),
                dispTxt = (imgDesc ?: "").replace("\\n", "\n"),
                imageData = ImageUiData.createBuilder(it.imgFileNm)
                    .setRatio(
                        StoreCommonUtil.getAspectRatioByWidth(
                            it.imgWidth, it.imgHeight, 1f
                        )
                    )
                    .setReplaceText(it.banrRplcTextNm)
                    .setPlaceHolderDrawable(InitialDrawable(it.desc))
                    .build(),
                linkUrl = linkUrl ?: "",
                origin = it
            ).apply {
                logData = reactingLogData(index, it)
                contentList.add(this)
            }
        }
    }

    // An empty or null input, or one holding only null banners, yields null rather than empty
    // data.
    return if (contentList.isEmpty()) null
    else TDeptQuickSwipeUiData(ArrayList(contentList))
}
