/*
 * Requests best-product lists on a background coroutine and turns each result into holder rows for
 * a caller's callback, with an inner paging state deciding which request and page comes next. For
 * the GROCERY type, the first call after a reset fetches the review best list, always as page 1,
 * and later calls fetch successive repurchase best pages. Both public loaders share requestBestApi
 * and one PagingState, whose counters advance when a request is built, not when it succeeds. The
 * repurchase flow stores hasNext on success before its callback reads it.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.ResourceStatus as ApiStatus
import unnamed.FrequentlyItemRepository as FrequentlyRepository

/** 베스트 상품 리스트 API 호출·페이징 상태 관리 */
class FrequentlyBestWorker(
    private val repository: FrequentlyRepository,
    private val process: FrequentlyItemProcessor,
    private val scope: CoroutineScope,
    private val storeId: String?,
    private val frequentlyType: FrequentlyType,
    private val bridgeCallback: BridgeCallback,
) {
    /**
     * Built with the display mall current at construction, so its siteNo is fixed from then on,
     * while each request reads the mall again from bridgeCallback.
     */
    val netObject: PagingState = PagingState(bridgeCallback.getDisplayMall())

    fun loadFrequentlyBest(
        onSuccess: (bestType: BestType, holders: ArrayList<HolderInfo>, addedCount: Int, hasMore: Boolean) -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            // Read before requestBestApi because createParams increments page: the first call sees
            // page 1 and gets true, after which page is 2 and later calls get false.
            val isFirstPage = netObject.page == 1
            requestBestApi(
                onResultReview = { result, addedCount ->
                    when (result.status) {
                        // An error is handled like success and hasMore stays true, so the
                        // repurchase list can still load on the next call; processReviewBest
                        // receives whatever data the result carries, which may be null.
                        ApiStatus.SUCCESS, ApiStatus.ERROR -> {
                            onSuccess(BestType.REVIEW, process.processReviewBest(result.data), addedCount, true)
                        }
                        ApiStatus.LOADING -> Unit
                    }
                },
                onResultRepurchase = { result, addedCount ->
                    when (result.status) {
                        ApiStatus.SUCCESS -> {
                            onSuccess(
                                BestType.BEST,
                                process.processFrequentlyBest(result.data, isFirstPage, netObject.hasNext),
                                addedCount,
                                netObject.hasNext,
                            )
                        }
                        // On error hasMore is forced to false for the caller, although the stored
                        // hasNext is left as it was, since updateHasNext runs only on SUCCESS.
                        ApiStatus.ERROR -> {
                            onSuccess(
                                BestType.BEST,
                                process.processFrequentlyBest(result.data, isFirstPage, false),
                                addedCount,
                                false,
                            )
                        }
                        ApiStatus.LOADING -> Unit
                    }
                },
            )
        }
    }

    /**
     * Unlike loadFrequentlyBest, this always passes true as the first-page flag and reports
     * loading through onLoading; it does not reset PagingState itself, so the page requested
     * continues from wherever netObject stands.
     */
    fun loadOnFilter(
        onSuccess: (bestType: BestType, holders: ArrayList<HolderInfo>, addedCount: Int, hasMore: Boolean) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            requestBestApi(
                onResultReview = { result, addedCount ->
                    when (result.status) {
                        ApiStatus.SUCCESS, ApiStatus.ERROR -> {
                            onSuccess(BestType.REVIEW, process.processReviewBest(result.data), addedCount, true)
                            onLoading(false)
                        }
                        ApiStatus.LOADING -> {
                            // Only a LOADING result whose isLoading is exactly true shows the
                            // indicator; null or false is ignored.
                            if (result.isLoading == true) onLoading(true)
                        }
                    }
                },
                onResultRepurchase = { result, addedCount ->
                    when (result.status) {
                        ApiStatus.SUCCESS -> {
                            onSuccess(
                                BestType.BEST,
                                process.processFrequentlyBest(result.data, true, netObject.hasNext),
                                addedCount,
                                netObject.hasNext,
                            )
                            onLoading(false)
                        }
                        ApiStatus.ERROR -> {
                            onSuccess(
                                BestType.BEST,
                                process.processFrequentlyBest(result.data, true, false),
                                addedCount,
                                false,
                            )
                            onLoading(false)
                        }
                        ApiStatus.LOADING -> {
                            if (result.isLoading == true) onLoading(true)
                        }
                    }
                },
            )
        }
    }

    private suspend fun requestBestApi(
        onResultReview: suspend (result: ApiResult<FrequentlyBestDiData>, addedCount: Int) -> Unit,
        onResultRepurchase: suspend (result: ApiResult<FrequentlyBestDiData>, addedCount: Int) -> Unit,
    ) {
        // The review branch runs at most once per reset: disableReviewBest clears the flag before
        // the request, so a failed review request is not repeated.
        if (frequentlyType == FrequentlyType.GROCERY) {
            if (netObject.showReviewBest()) {
                netObject.disableReviewBest()
                val params = netObject.createParams(forcePage1 = true)
                // Read after createParams has incremented it, so the first request of a session
                // reports 1 as addedCount.
                val totalPage = netObject.totalPage
                repository.reqReviewBest(
                    displayMall = bridgeCallback.getDisplayMall(),
                    params = params,
                ).collect { result ->
                    onResultReview(result, totalPage)
                }
                return
            }
        }

        val params = netObject.createParams()
        val totalPage = netObject.totalPage
        repository.reqRepurchaseBest(
            displayMall = bridgeCallback.getDisplayMall(),
            params = params,
        ).collect { result ->
            if (result.status == ApiStatus.SUCCESS) {
                // A successful result without data counts as having no next page.
                netObject.updateHasNext(result.data?.hasNext ?: false)
            }
            onResultRepurchase(result, totalPage)
        }
    }

    /** 베스트 페이징 상태 */
    inner class PagingState(private val displayMall: DisplayMall) {
        var totalPage: Int = 0
        var page: Int = 1
            private set
        var dispCtgId: String? = null
        var _hasNext: Boolean = true
        val hasNext: Boolean
            get() = _hasNext
        private var reviewBest: Boolean = true

        fun createParams(forcePage1: Boolean = false): RequestParams {
            // Counts every request built, including the forced page-1 review request; for GROCERY
            // the review request makes it 1 with page still 1, and the next repurchase request
            // makes it 2 while sending pageNo "1".
            totalPage++
            return RequestParams.create().apply {
                // Post-increment sends the current page and then advances it; forcePage1 sends "1"
                // without touching page, so the following repurchase request still starts at page
                // 1.
                val pageNo = if (forcePage1) "1" else (page++).toString()
                put("pageNo", pageNo)
                put("dispCtgId", dispCtgId)
                put("siteNo", displayMall.siteNo)
                put("pageSize", "20")
                put("commerceChannelType", storeId)
            }
        }

        fun showReviewBest(): Boolean = reviewBest
        fun disableReviewBest() { reviewBest = false }
        fun updateHasNext(hasNext: Boolean) { _hasNext = hasNext }
        /**
         * Also clears the category filter, unlike resetPaging, which keeps dispCtgId for the next
         * request.
         */
        fun reset() { resetPaging(); this.dispCtgId = null }
        fun resetPaging() {
            this.totalPage = 0
            this.page = 1
            this._hasNext = true
            // Re-enables the one-time review best request for GROCERY.
            this.reviewBest = true
        }
    }
}
