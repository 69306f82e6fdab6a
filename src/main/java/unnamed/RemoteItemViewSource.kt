/*
 * Fetches product detail data as a Flow. Each collection builds a ReqItemViewNew, registers it in
 * requestList and sends it with callbacks that push Loading, Success and Error into a callbackFlow
 * running on the IO dispatcher. The stream stays open until the collector cancels, and removeTask
 * calls removeTask on every registered request and then empties the list.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqItemViewNew
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteItemViewSource : TaskRemover {

    private val requestList = arrayListOf<ReqItemViewNew>()

    private suspend fun ProducerScope<Resource<PDInfo>>.collectItemView(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // 실제 상품데이터
        var resultCallback: ItemViewResultCallback? = ItemViewResultCallback(this)

        // 네트워크 콜백
        var netCallback: ItemViewNetCallback? = ItemViewNetCallback(this)

        val request = ReqItemViewNew()
        // The list is locked because removeTask may run on another thread while collection runs on
        // Dispatchers.IO.
        synchronized(requestList) { requestList.add(request) }
        val logParam = BaseApiRequest.ViewSiteParam(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(logParam, params, false, false, resultCallback, netCallback)
        } else {
            request.send(logParam, params, false, false, resultCallback, netCallback)
        }

        // flow 가 종료되면 콜백을 해제한다
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }

    /** 상품 데이터를 요청 및 수신 */
    suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<PDInfo>> = flow {
        // The request is sent only when the outer flow is collected, and each new collection sends
        // a new request.
        emitAll(callbackFlow {
            collectItemView(displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        synchronized(requestList) {
            requestList.forEach { it.removeTask() }
            requestList.clear()
        }
    }
}
