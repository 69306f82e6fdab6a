/*
 * Loads fit info in a background coroutine and passes only successful data to a callback. loadApi
 * launches the work in the given scope. requestApi builds new params, takes the display mall from
 * bridgeCallback, and collects the repository flow.
 */
package com.api.custfitinfo.presentation.vm.worker

import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.api.custfitinfo.presentation.service.repository.ICustFitInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BridgeCallback
import unnamed.RequestParams
import unnamed.ResourceStatus

class CustFitInfoApiWorker(
    private val repository: ICustFitInfoRepository,
    private val scope: CoroutineScope,
    private val bridgeCallback: BridgeCallback
) {
    private suspend fun requestApi(
        onResult: suspend (ApiResult<ArrayList<CustFitInfoItemDiData>?>) -> Unit
    ) {
        // collect suspends until the repository flow completes, so results are handled one at a
        // time in the order they are emitted.
        repository.loadCustFitInfo(RequestParams.create(), bridgeCallback.displayMall).collect {
            onResult(it)
        }
    }

    // Only successful results are passed on; other statuses are ignored.
    fun loadApi(onSuccess: (ArrayList<CustFitInfoItemDiData>) -> Unit) {
        // onSuccess runs on a Default dispatcher thread, not the caller's thread, and cancelling
        // scope also stops the collection.
        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Called once per SUCCESS emission that carries data.
                        it.data?.let(onSuccess)
                    }
                    else -> {}
                }
            }
        }
    }
}
