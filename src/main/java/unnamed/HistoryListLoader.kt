/*
 * Requests the history list on a background dispatcher and passes each result of the returned flow
 * to HistoryListCollector. The collector picks one of three callbacks for each result and invokes
 * it on the main dispatcher. On success the history items become holder rows through
 * procHistoryList, using the loader's bridgeCallback.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HistoryListLoader(
    private val viewModelScope: CoroutineScope,
    private val repository: HistoryRequestService,
    private val bridgeCallback: ScreenContext,
) {
    fun loadHistoryList(
        onSuccess: (list: ArrayList<HolderInfo>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // Both the site number and the request itself take the display mall from
            // bridgeCallback.
            val param = RequestParams2.create().apply {
                put("infloSiteNo", bridgeCallback.getDisplayMall().siteNo)
                put("dispDvicDivCd", "30")
                put("promDvicDivCd", "10")
                put("itemImgSize", ImageUrls.itemImageWidth)
            }
            // If reqHistoryList returns null, no callback is ever invoked, and null results in the
            // flow are dropped without one.
            repository.reqHistoryList(bridgeCallback.getDisplayMall(), param)
                ?.filterNotNull()?.collect(HistoryListCollector(onError,this@HistoryListLoader, onSuccess, onLoading))
        }
    }

    /**
     * The loader reference is only used to reach bridgeCallback for procHistoryList.
     */
    class HistoryListCollector(
        private val onError: () -> Unit,
        private val  historyListLoader:HistoryListLoader,
        private val  onSuccess: (list: ArrayList<HolderInfo>) -> Unit,
        private val  onLoading: () -> Unit,
    ): FlowCollector<Resource<ArrayList<HistoryItem>>> {
        override suspend fun emit(value: Resource<ArrayList<HistoryItem>>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    // A success without data is reported as an error.
                    value.data?.let {
                        val list = it.procHistoryList(historyListLoader.bridgeCallback)
                        MainDispatch.withContextMain { onSuccess.invoke(list) }
                    } ?: MainDispatch.withContextMain { onError.invoke() }
                }
                // A loading status whose isLoading is false or null triggers no callback; any
                // other status becomes an error.
                ResourceStatus.LOADING -> { if (value.isLoading == true) MainDispatch.withContextMain { onLoading.invoke() } }
                else -> { MainDispatch.withContextMain { onError.invoke() } }
            }
        }
    }
}
