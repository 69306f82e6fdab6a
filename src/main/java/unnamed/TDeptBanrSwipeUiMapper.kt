/*
 * Maps department swipe-banner data into swipe UI items, one per banner, each with its image,
 * title texts, position, advertise flag and log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.dept.TDeptBanrSwipeDiData

fun getTDeptBanrSwipe02UiData(
    data: TDeptBanrSwipeDiData?,
    getLogData: BinaryFunction<in BannerList, in Int, ReactingLogData?>
): SwipeBannerUiData? {
    // Null data or a null banner list gives null.
    return data?.banrList?.let { list ->
        val swipeItemList = mutableListOf<BannerSwipeUiData>()

        // The same index is passed to getLogData and stored as the item's position.
        list.forEachIndexed { index, banner ->
            swipeItemList.add(
                BannerSwipeUiData(
                    ImageUiData.createBuilder(banner.imgFileNm)
                        .setReplaceText(banner.banrRplcTextNm)
                        .build(),
                    banner.maiTitleNm1 ?: "",
                    banner.subtitlNm1 ?: "",
                    index,
                    banner.isAdvertise,
                    getLogData.invoke(banner, index),
                    origin = banner
                )
            )
        }

        // An empty banner list also yields null, so callers only get a SwipeBannerUiData that has
        // items.
        swipeItemList.takeIf { it.isNotEmpty() } ?.let {
            SwipeBannerUiData(
                innerList = ArrayList(it)
            )
        }
    }
}
