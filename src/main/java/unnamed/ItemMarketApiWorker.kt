/*
 * Loads one item market page off the main thread and reports success, loading or error through the
 * caller's three lambdas. The repository's result flow is collected, and each callback runs inside
 * withContextMain. The display mall comes from the ScreenContext.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ItemMarket Repository 요청 처리 클래스
 */
class ItemMarketApiWorker(
    private val viewModelScope: CoroutineScope,
    private val repository: ItemMarketRequester,
    private val bridgeCallback: ScreenContext
) {

    fun loadItemMarketList(
        parameters: RequestParams2,
        isNext: Boolean,
        onSuccess: (String, ArrayList<Pair2<ItemMarketSectionType, ArrayList<HolderInfo>?>>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        // The launched Job is not kept, so the load can only be cancelled by cancelling
        // viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            // When reqItemMarket returns null, nothing is collected and none of the three
            // callbacks fires.
            repository.reqItemMarket(bridgeCallback.getDisplayMall(), parameters)?.collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // isNext is forwarded as isInit: the first load (true) also gets the top
                        // section, later pages carry the item list alone.
                        val procList = it.data.procItemMarketList(isInit = isNext)
                        // A SUCCESS whose data can't be processed reaches the caller as onError,
                        // so onSuccess only ever gets a non-null pair.
                        if (procList != null) {
                            withContextMain {
                                onSuccess(procList.first, procList.second)
                            }
                        } else {
                            withContextMain {
                                onError()
                            }
                        }
                    }
                    ResourceStatus.LOADING -> {
                        // A LOADING emission whose isLoading is false or null is ignored and does
                        // not call onLoading.
                        if (it.isLoading == true) {
                            withContextMain {
                                onLoading()
                            }
                        }
                    }
                    ResourceStatus.ERROR -> {
                        withContextMain {
                            onError()
                        }
                    }
                }
            }
        }
    }
}
