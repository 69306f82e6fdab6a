/*
 * Requests and delivers the item count for the filter detail screen. setProperty stores the
 * request info and status, and both must be set before loadApi or observeItemCount. loadApi runs
 * on the Default dispatcher: it builds status parameters on the main thread, merges them with the
 * request parameters, and collects the repository flow. observeItemCount instead forwards counts
 * from the request's LiveData. isLoadItemCountApi returns true when no LiveData exists, meaning
 * the API path applies.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult
import unnamed.FilterStateBridge as FilterDetailStatus

/**
 * 필터 상세 화면에 동작할 필터 동작으로 요청 파라미터를 가지고 API를 요청하고 결과를 전달한다.
 */
class FilterDetailItemCountWorker(
        private val repository: ItemCountRepository,
        private val scope: CoroutineScope,
        private val bridgeCallback: BridgeCallback,
        private val onItemCountChange: (totalCount: Int) -> Unit,
) {
    var filterDetailInfo: FilterDetailInfo? = null
    private var status: FilterDetailStatus? = null

    /**
     * onResult runs once for each value the repository flow emits, in emission order.
     */
    private suspend fun requestApi(onResult: suspend (result: ApiResult<FilterDetailItemCountDiData>) -> Unit) {
        val filterUnitValues = withContextMain {
            status?.makeParams() //메인스레드 필요 작업.
        }

        val allParams = filterUnitValues.merge(filterDetailInfo?.makeParams())

        repository.loadItemCount(allParams, bridgeCallback.getDisplayMall()).collect {
            onResult(it)
        }
    }

    fun isLoadItemCountApi(): Boolean {
        return filterDetailInfo?.itemCountLiveData == null
    }

    fun loadApi() {
        scope.launch(Dispatchers.Default) {
            requestApi { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        // Only SUCCESS results reach the callback, and missing data counts as 0;
                        // all other statuses are ignored.
                        onItemCountChange(result.data?.totalCount ?: 0)
                    }

                    else -> {}
                }
            }
        }
    }

    fun observeItemCount(viewLifecycleOwner: LifecycleOwner) {
        filterDetailInfo?.itemCountLiveData?.observe(viewLifecycleOwner) {
            onItemCountChange(it)
        }
    }

    fun setProperty(filterDetailInfo: FilterDetailInfo, status: FilterDetailStatus) {
        this.filterDetailInfo = filterDetailInfo
        this.status = status
    }
}
