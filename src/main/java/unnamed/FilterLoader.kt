/*
 * Fetches brand-store sub-category filter data in the background and passes the processed holder
 * items to caller callbacks. The loader keeps one FilterParams whose filter site number and
 * brand-filter flag are set by setParams and cleared by reset. Each loadFilter call builds a fresh
 * request from those values and the store info, launches on Dispatchers.Default in the given
 * scope, and collects the repository flow with a FilterCollector. The collector ignores loading
 * states. On success or error it sets hasNext to false before calling the matching callback, and
 * reset sets hasNext back to true.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FilterLoader(
    private val repository: BrandStoreSubCategoryDataSource,
    private val scope: CoroutineScope,
    brandStoreInfo: BrandStoreInfo,
    private val itemProcess: ItemProcessor,
    private val bridgeCallback: BridgeCallback
) {
    private val filterParams = FilterParams(brandStoreInfo)

    /**
     * True until a load ends in success or error; only reset restores it, and nothing in this
     * class reads it.
     */
    var hasNext: Boolean = true
        private set


    data class FilterParams(private val brandStoreInfo: BrandStoreInfo) {
        private var filterSiteNo: String? = null
        private var useBrandFilter: Boolean? = false

        init {
            reset()
        }

        fun createParams(bridgeCallback: BridgeCallback): RequestParams2 {
            return RequestParams2.create().apply {
                put("page", 1)
                put("siteNo", bridgeCallback.displayMall.siteNo)
                put("itemImgSize", ImageUrls.itemImageWidth)
                put("count", "40")
                put("target", "es_spcshop")
                put("spcshopId", brandStoreInfo.storeId)
                put("ctgId", brandStoreInfo.ctgId)
                put(
                    "inflowSiteNo",
                    DomainConfig.getInstance()
                        .getDispSiteNoFromUrl(bridgeCallback.screen.arguments?.getLandingUrl())
                )
                put("filterSiteNo", filterSiteNo)
                put("useBrandFilter", useBrandFilter)
            }
        }

        fun reset() {
            filterSiteNo = null
            useBrandFilter = false
        }

        /**
         * A null argument sets both fields to null, unlike reset, which puts false into
         * useBrandFilter; createParams then sends those nulls as they are.
         */
        fun update(params: BrandStoreDiData?) {
            filterSiteNo = params?.filterSiteNo
            useBrandFilter = params?.useBrandFilter
        }

        override fun toString(): String = "NetObject(brandStoreInfo=$brandStoreInfo)"
    }

    fun loadFilter(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onError: () -> Unit
    ) {
        // Collection runs on the Default dispatcher, so onSuccess and onError are invoked off the
        // main thread, and callers that touch views need to switch threads.
        scope.launch(Dispatchers.Default) {
            repository.loadFilter(bridgeCallback.displayMall, filterParams.createParams(bridgeCallback))
                .collect(FilterCollector(onSuccess, onError))
        }
    }

    private inner class FilterCollector(
        private val onSuccess: (ArrayList<HolderInfo>) -> Unit,
        private val onError: () -> Unit
    ) : FlowCollector<Resource<BrandStoreSubCategoryFilterDiData>> {
        override suspend fun emit(value: Resource<BrandStoreSubCategoryFilterDiData>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    hasNext = false
                    // A null data or dataList is passed straight to procFilterItem, which decides
                    // how to handle it.
                    onSuccess(itemProcess.procFilterItem(value.data?.dataList))
                }
                ResourceStatus.LOADING -> {
                }
                ResourceStatus.ERROR -> {
                    hasNext = false
                    onError()
                }
            }
        }

    }

    fun setParams(params: BrandStoreDiData?) {
        filterParams.update(params)
    }

    fun reset() {
        filterParams.reset()
        hasNext = true
    }
}
