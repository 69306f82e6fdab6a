/*
 * Fetches alternative products for the display mall on a background coroutine and reports the
 * outcome through three callbacks. Fresh request parameters are stored in the worker state before
 * the repository call. Then each status the returned flow emits is mapped to onSuccess, onLoading
 * or onError, and each callback runs through withContextMain.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AlternativeProductApi as AlternativeProductsRepository

class AlternativeProductsApiWorker(
    private val viewModelScope: CoroutineScope,
    private val repository: AlternativeProductsRepository,
    private val workerState: AlternativeProductsWorkerState,
    private val bridgeCallback: BridgeCallback
) {
    fun loadAlternativeProducts(
        onSuccess: (String, ArrayList<HolderInfo>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        // Work starts on Dispatchers.Default inside viewModelScope, so the caller never blocks and
        // the collection stops when that scope is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            // The parameters are recorded in workerState before the request is sent, so the state
            // holds the latest call's parameters even while that call is still in flight.
            val curParams = RequestParams.create().also {
                workerState.setParameters(it)
            }
            val response = repository.reqAlternativeProducts(bridgeCallback.getDisplayMall(), curParams)
            
            // The flow can emit several times, so onLoading may run before a later onSuccess or
            // onError; emissions are handled one at a time in order.
            response.collect { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        val detailData = result.data
                        if (detailData != null) {
                            // A null from procAlternativeProducts is reported as an error, the
                            // same as a null payload, rather than as an empty success.
                            val ret = detailData.procAlternativeProducts(bridgeCallback)
                            if (ret != null) {
                                withContextMain {
                                    onSuccess(ret.first, ret.second)
                                }
                            } else {
                                withContextMain {
                                    onError()
                                }
                            }
                        } else {
                            withContextMain {
                                onError()
                            }
                        }
                    }
                    ResourceStatus.LOADING -> {
                        // Only an explicit true triggers onLoading; a LOADING result whose
                        // isLoading is false or null is ignored.
                        if (result.isLoading == true) {
                            withContextMain {
                                onLoading()
                            }
                        }
                    }
                    else -> {
                        withContextMain {
                            onError()
                        }
                    }
                }
            }
        }
    }
}
