/*
 * Requests paged item lists from the repository, converts each result into holder rows through the
 * processor, and hands those rows to caller callbacks. FrequentlyPagingState keeps the filter
 * choices, the next page number and whether more pages exist, and both loaders share one instance
 * of it. Each loader launches a coroutine on the default dispatcher and notes the current page.
 * requestItemApi then builds the parameters, which advances the page, and collects the repository
 * flow. For each SUCCESS or ERROR emission it updates hasNext before passing the emission on, so
 * the callbacks already see the new value.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BridgeCallback as FrequentlyCallback

class FrequentlyItemApiWorker(
    private val repository: FrequentlyItemRepository,
    private val process: FrequentlyItemProcessor,
    private val scope: CoroutineScope,
    private val storeId: String?,
    private val bridgeCallback: FrequentlyCallback,
) {



    inner class FrequentlyPagingState(private val displayMall: DisplayMall) {

        var shppType: FrequentlyDataFilterItemDiData? = null

        var sortType: FrequentlyDataFilterItemDiData? = null

        var dispCtgId: String? = null

        var isOnlyOnSale: Boolean = true

        var hasNext: Boolean = true
            private set

        /**
         * Post-increment in createParams sends the current value, so from 1 the request asks for
         * page 1 and this becomes 2.
         */
        var page = 1
            private set

        // Each call advances to the next page
        fun createParams(): RequestParams2 = RequestParams2.create().also {
            it.put("pageNo", page++.toString())
            it.put("dispCtgId", dispCtgId)
            it.put("onSale", isOnlyOnSale)
            it.put(shppType?.key ?: "", shppType?.value)
            it.put(sortType?.key ?: "", sortType?.value)
            it.put("pageSize", "20")
            it.put("siteNo", displayMall.siteNo)
            it.put("commerceChannelType", storeId)
        }

        /**
         * Clears the filters and restarts paging at page 1 with hasNext true; resetPaging alone
         * keeps the filters.
         */
        fun reset() {
            resetPaging()
            shppType = null
            sortType = null
            dispCtgId = null
            isOnlyOnSale = true
        }

        fun resetPaging() {
            page = 1
            hasNext = true
        }

        fun updateHasNext(hasNext: Boolean) {
            this.hasNext = hasNext
        }
    }

    val netObject: FrequentlyPagingState = FrequentlyPagingState(bridgeCallback.displayMall)

    private suspend fun requestItemApi(onResult: suspend (Resource<FrequentlyItemDiData>) -> Unit) {
        repository.reqFrequentlyItem(
            bridgeCallback.displayMall, netObject.createParams()
        ).collect {
            when (it.status) {
                // A missing data object or flag counts as no further page.
                ResourceStatus.SUCCESS -> netObject.updateHasNext(it.data?.hasNext == true)
                ResourceStatus.ERROR -> netObject.updateHasNext(false)
                else -> {}
            }
            onResult(it)
        }
    }

    fun loadFrequentlyItem(
        onClearMutex: () -> Unit,
        onSuccess: (ArrayList<HolderInfo>, Int, Boolean) -> Unit
    ) {
        // After a last page or an error, hasNext is false and later calls do nothing until paging
        // is reset.
        if (!netObject.hasNext) return
        scope.launch(Dispatchers.Default) {
            // Read before createParams increments it, so this is the page actually requested; page
            // == 1 marks the first load.
            val page = netObject.page
            requestItemApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // An empty result releases the caller's lock but is still processed and
                        // delivered.
                        if (it.data?.resultList.isNullOrEmpty()) onClearMutex()
                        // hasNext here already holds this response's value, set in requestItemApi.
                        val processor = process.processFrequentlyItem(it.data, page == 1, netObject.hasNext)
                        onSuccess(processor, page, it.data?.hasNext == true)
                    }

                    ResourceStatus.ERROR -> {
                        onClearMutex()
                        val processor = process.processFrequentlyItem(it.data, page == 1, false)
                        onSuccess(processor, page, false)
                    }

                    ResourceStatus.LOADING -> {}
                }
            }
        }
    }

    /**
     * Has no hasNext guard, and always tells the processor the result is a first page.
     */
    fun loadOnFilter(
        onSuccess: (ArrayList<HolderInfo>, Int, Boolean) -> Unit, onLoading: (Boolean) -> Unit
    ) {
        scope.launch(Dispatchers.Default) {
            val page = netObject.page
            requestItemApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val processor = process.processFrequentlyItem(it.data, true, netObject.hasNext)
                        onSuccess(processor, page, it.data?.hasNext == true)
                        onLoading(false)
                    }

                    ResourceStatus.ERROR -> {
                        val processor = process.processFrequentlyItem(it.data, true, false)
                        onSuccess(processor, page, false)
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // The comparison with true is needed because isLoading is nullable; only
                        // an explicit true shows the indicator.
                        if (it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

}
