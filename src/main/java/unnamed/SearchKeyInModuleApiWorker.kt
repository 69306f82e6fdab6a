/*
 * Loads the data for the key-in search module and hands the built holder list to a callback.
 * loadInit launches a coroutine on Dispatchers.Default and calls requestApi. requestApi gets its
 * request parameters from getParams, asks the repository for a flow, and collects each emitted
 * Resource through ResultCollector into the given lambda. Only a Success result is turned into
 * holders by process.procRemote. Loading and Error results produce no callback.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class SearchKeyInModuleApiWorker(
    private val repository: SearchKeyInRepository3,
    private val scope: CoroutineScope,
    private val searchInfo: SearchInfo,
    private val process: KeyInModuleProcess,
    private val bridgeCallback: ScreenContext,
) {
    private suspend fun getParams(): RequestParams {
        val siteNo = bridgeCallback.displayMall.siteNo
        val recentKeywordList =
            withContextMain { RecentSearchStore.getQueryJsonArray(searchInfo.getRecentQueryKey(bridgeCallback.displayMall)) }
        val isSearchMetaDataOn = AdminMenuPrefs.getToggleState("SearchMetaData")
        return RequestParams().apply {
            put("siteNo", siteNo)
            put("recentKeywordList", recentKeywordList)
            // disableUnit is sent as "Y" only when the SearchMetaData admin toggle is on.
            // Otherwise the key is left out of the request.
            if (isSearchMetaDataOn) put("disableUnit", "Y")
        }
    }

    private suspend fun requestApi(onResult: suspend (resource: Resource<SearchKeyInModuleDiData?>) -> Unit) {
        val displayMall = bridgeCallback.displayMall
        val param = getParams()
        val flow = repository.loadApi(displayMall, param)
        // collect suspends until the flow completes and forwards every emission in order, so a
        // single load can pass through Loading before it reaches Success or Error.
        flow.collect(ResultCollector(onResult))
    }

    private class ResultCollector(
        private val onResult: suspend (resource: Resource<SearchKeyInModuleDiData?>) -> Unit,
    ) : FlowCollector<Resource<SearchKeyInModuleDiData?>> {
        override suspend fun emit(value: Resource<SearchKeyInModuleDiData?>) {
            onResult(value)
        }
    }

    fun loadInit(onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it) {
                    is Resource.Success -> {
                        // This runs in the coroutine started on Dispatchers.Default, so onSuccess
                        // is not called on the main thread by this code. It is also never called
                        // when the load fails.
                        onSuccess(process.procRemote(it.data))
                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Error -> {
                        //todo error 처리....
                    }
                }
            }
        }
    }
}
