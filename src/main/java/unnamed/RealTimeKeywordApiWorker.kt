package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.base.presentation.malltemplate.common.realtime.RealTimeKeywordLayerFragment
import com.minolio.feature.nontemplate.realtime.data.datastore.ReqSsgRealTimeData
import com.minolio.feature.nontemplate.realtime.data.entity.RealTimeDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.keyword.CateList
import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword

/**
 * Builds the sections of the real-time keyword layer (the category tabs, one section per keyword,
 * the product row of a keyword) and loads a keyword's products.
 *
 * Section keys are handed out in build order and never reused, because the view model keeps the
 * sections of every visited category and the loaded product rows by key: the category tabs,
 * built first, come first in the list, and each category's keywords follow in rank order.
 *
 * The view model hands over its repository and section key helper too; the worker needs neither
 * (the requests go out on their own, and the view model records the initial key it gets from
 * [procKeywordList]).
 */
class RealTimeKeywordApiWorker(
    iRepository: TaskCanceller,
    sectionKeyHelper: SectionKeyHelper,
    private val bridgeCallback: BridgeCallback
) {
    private var lastSectionKey = -1

    private fun nextSectionKey(): Int = ++lastSectionKey

    /** The category tabs, showing the category the layer was opened on. */
    fun procCategory(data: RealTimeKeywordLayerFragment.ExtraData): SectionInfo {
        val categoryData = RealTimeCategoryData(data.ctgList ?: arrayListOf(), data.currentCtgId)
        return SectionInfo(arrayListOf(HolderInfo(RealTimeCategoryHolder::class.java, categoryData))).apply {
            sectionKey = nextSectionKey()
        }
    }

    /**
     * One section per keyword of [cateList]; the keyword whose best rank is [rank] is selected,
     * and [onSelected] gets its section key.
     */
    fun procKeywordList(cateList: CateList, rank: String, onSelected: (Int) -> Unit): ArrayList<SectionInfo> {
        val sectionList = arrayListOf<SectionInfo>()
        cateList.rltimeSrchwdBestList?.forEach { keyword ->
            val key = nextSectionKey()
            val selected = keyword.bestRankg == rank
            val rowData = RealTimeKeywordItemData(keyword, cateList.value, selected)
            sectionList.add(SectionInfo(arrayListOf(HolderInfo(RealTimeKeywordHolder::class.java, rowData))).apply {
                sectionKey = key
            })
            if (selected) {
                onSelected(key)
            }
        }
        return sectionList
    }

    /** The product row shown under a keyword, or null when the keyword has no products. */
    fun procItemList(itemList: ArrayList<ItemUnit>?, ctgId: String): HolderInfo? {
        if (itemList.isNullOrEmpty()) return null
        return HolderInfo(RealTimeItemListHolder::class.java, itemList).apply {
            extraData = ctgId
        }
    }

    /**
     * Loads the products of [keyword]. [onResult] gets the answer with the keyword's category id
     * and the keyword itself; [onLoading] follows the request, and [onNetwork] runs as it starts.
     * A failed request ends the loading state and reports nothing else.
     */
    fun loadRealTimeData(
        keyword: RealTimeKeyword,
        onResult: (RealTimeDiData, String, String) -> Unit,
        onLoading: (Boolean) -> Unit,
        onNetwork: () -> Unit
    ) {
        val requestParams = RequestParams.create().apply {
            this["accumDt"] = keyword.accumDt
            this["accumDgr"] = keyword.accumDgr
            this["srchwdBestTypeCd"] = keyword.srchwdBestTypeCd
            this["dispCtgZoneId"] = keyword.dispCtgZoneId
            this["srchwd"] = keyword.srchwd
            this["siteNo"] = keyword.siteNo
        }
        val siteNo = keyword.siteNo.ifEmpty { bridgeCallback.displayMall.siteNo }
        onNetwork()
        onLoading(true)
        ReqSsgRealTimeData().send(
            ViewSiteParam(siteNo),
            requestParams,
            object : ApiCallback.Adapter<ReqSsgRealTimeData, GetCommonData<RealTimeDiData>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqSsgRealTimeData?, response: GetCommonData<RealTimeDiData>?) {
                    onLoading(false)
                    response?.data?.let { onResult(it, keyword.dispCtgZoneId, keyword.srchwd) }
                }

                override fun onResultError(request: ReqSsgRealTimeData?, response: GetCommonData<RealTimeDiData>?): Boolean {
                    onLoading(false)
                    return false
                }

                override fun onRetryCancel() {
                    onLoading(false)
                }
            }
        )
    }
}
