/*
 * Builds category banner UI data from vertical LNB category entries. Each category becomes one tab
 * and one banner set at matching positions, so tabList and setList stay index-aligned. When no
 * category qualifies, the result is null.
 */
package unnamed

import com.melvetix.constants.GnbType
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbCategoryDiData

fun getCategoryBanrUiData(dataList: java.util.ArrayList<out VerticalLnbCategoryDiData?>?, gnbType: GnbType.Vertical?): CategoryBanrUiData? {
    val tabList = ArrayList<CategoryBannerTabItemUiData>()
    val setList = ArrayList<CategoryBanrSetUiData>()

    dataList?.forEach{ data ->
        val banrList = data?.banrList
        if(data != null && !banrList.isNullOrEmpty()) {

            val newBannerList = ArrayList<CategoryBanrItemUiData>()
            banrList.forEach { newBanr ->
                val desc = newBanr?.banrDesc?: return@forEach
                newBannerList.add(
                    CategoryBanrItemUiData(
                        newBanr.banrId,
                        newBanr.banrImgNm,
                        desc.toSpannable().applyMedium(),
                        newBanr.linkUrl,
                        gnbType
                    )
                )

            }

            // The tab is added only when some banner survived. For example, if a category's
            // banners all lack descriptions, it gets neither a tab nor a set.
            if(newBannerList.isNotEmpty()) {
                tabList.add(CategoryBannerTabItemUiData(data.ctgNm, gnbType))
                setList.add(CategoryBanrSetUiData(newBannerList, gnbType))
            }
        }
    }

    return if(tabList.isNotEmpty()) {
        CategoryBanrUiData(tabList, setList, gnbType)
    } else {
        null
    }
}
