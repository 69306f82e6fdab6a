/*
 * Banner UI state pairing each item with the original banner entry it came from, plus a total
 * label and pager state.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

data class SimpleImgRollingBanrUiData(
    val dataList: ArrayList<BannerItemData2>,
    val totalTxt: String
) {

    /**
     * Built once at construction, so later changes to dataList do not reach this list.
     */
    val originList: ArrayList<ClientModuleBannerList> = arrayListOf<ClientModuleBannerList>().apply {
        dataList.forEach { itemData ->
            add(itemData.origin)
        }
    }
    var selectedPosition: Int = 0
    var pagerDimensionRatio: String = "1.293"
}
