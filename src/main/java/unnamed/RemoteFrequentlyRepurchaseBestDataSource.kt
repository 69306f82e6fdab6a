/*
 * Requests the repurchase best data and exposes the outcome as a cold Flow of Resource values.
 * Each collection opens a callbackFlow whose producer scope is handed to BestDiRequestCallback and
 * BestDiNetCallback. Loading, success and error events therefore reach one channel in the order
 * the callbacks fire. One request object is shared by every call, and removeTask delegates to it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyRepurchaseBest
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore

class RemoteFrequentlyRepurchaseBestDataSource: RepurchaseBestDataSource {
    private val req = ReqFrequentlyRepurchaseBest()   // tr 호출용

    override fun removeTask() = req.removeTask()
    override suspend fun reqRepurchaseBest(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<FrequentlyBestDiData>> = flow {
        emitAll(callbackFlow {
            var reqFrequentTalk: ApiCallback.ApiRequestCallback<ReqFrequentlyRepurchaseBest, GetFrontCommonData<FrequentlyBestDiData?>>? = BestDiRequestCallback(this)
            var netCallback: NetCallback<Any?>? = BestDiNetCallback(this)
            if (ToggleStore.getToggleState("DisplayMockUp")) {
                req.send(ApiRequestSender.MallRequestParams(displayMall.siteNo), params, false, false, reqFrequentTalk!!, netCallback!!)
            } else {
                req.send(ApiRequestSender.MallRequestParams(displayMall.siteNo), params, false, false, reqFrequentTalk!!, netCallback!!)
            }
            // Suspends until the collector cancels or the channel is closed, then drops the local
            // callback references.
            awaitClose {
                reqFrequentTalk = null
                netCallback = null
            } // Flow 가 닫힐 때까지 대기
        })
    }
}
