/*
 * Fetches the history item list through ReqHistoryList and turns its callbacks into a cold Flow of
 * Resource values. Each collection of reqHistoryList opens a callbackFlow on Dispatchers.IO, whose
 * producer is handed to two callback objects before the request is sent. The net callback emits
 * Loading(true) on start, Loading(false) on finish and Error(null) on a network error, while the
 * result callback emits Success or Error with response.data. requestHistory then suspends in
 * awaitClose until the channel closes or collection is cancelled.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.datastore.ReqHistoryList
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest as ResultListener

class RemoteHistoryListDataSource: HistoryRepository {
    private val historyDataStore = ReqHistoryList()

    /** 이전 목록 가져오기 */
    private suspend fun requestHistory(producer: ProducerScope<Resource<ArrayList<HistoryItem>>>, displayMall: DisplayMall, params: RequestParams2) {
        // Both callbacks share the same producer, so loading, error and success states arrive on
        // one channel in the order they are called.
        var resultCallback: ResultListener.RequestCallback<ReqHistoryList, GetFrontCommonData<ArrayList<HistoryItem>>>? = HistoryListResultCallback(producer)
        var netCallback: NetCallback<Any?>? = HistoryListNetCallback(producer)

        val siteIdParam = BaseApiRequest.ViewSiteParam(displayMall.siteNo)

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            // 수정필요
            historyDataStore.send(siteIdParam, params, false, true, resultCallback, netCallback)
        } else {
            historyDataStore.send(siteIdParam, params, false, true, resultCallback, netCallback)
        }

        // 채널이 닫히면 콜백 참조를 해제한다.
        producer.awaitClose {
            resultCallback = null
            netCallback = null
        }
    }

    /**
     * Delegates to the single ReqHistoryList instance that reqHistoryList also sends through.
     */
    override fun removeTask() {
        historyDataStore.removeTask()
    }

    /**
     * Nothing is sent until the flow is collected, and flowOn(Dispatchers.IO) runs the request and
     * the awaitClose wait off the collector's dispatcher.
     */
    override suspend fun reqHistoryList(mall: DisplayMall, params: RequestParams2): Flow<Resource<ArrayList<HistoryItem>>> {
        return flow {
            emitAll(callbackFlow {
                requestHistory(this, mall, params)
            })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 이전 목록 요청 결과
     */
    private class HistoryListResultCallback(private val producer: ProducerScope<Resource<ArrayList<HistoryItem>>>) : ResultListener.RequestCallback<ReqHistoryList, GetFrontCommonData<ArrayList<HistoryItem>>>() {
        override fun onResultError(request: ReqHistoryList, response: GetFrontCommonData<ArrayList<HistoryItem>>): Boolean {
            producer.offerSsg(Resource.Error(response.data))
            return false
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqHistoryList, response: GetFrontCommonData<ArrayList<HistoryItem>>) {
            producer.offerSsg(Resource.Success(response.data))
        }
    }

    /**
     * 이전 목록 API 통신 상태
     */
    private class HistoryListNetCallback(private val producer: ProducerScope<Resource<ArrayList<HistoryItem>>>) : NetCallback<Any?> {
        /**
         * Network failures carry no payload, unlike result errors, which pass response.data.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            producer.offerSsg(Resource.Error(null))
        }

        override fun onNetFinish() {
            producer.offerSsg(Resource.Loading(false))
        }

        override fun onNetStart() {
            producer.offerSsg(Resource.Loading(true))
        }

        /**
         * Emits nothing; only HistoryListResultCallback emits Success.
         */
        override fun onNetSuccess(response: Any?) {}
    }

}
