/*
 * Turns the callback-driven ReqAutoSpcShop request into a Flow of Resource values on the IO
 * dispatcher. Each collection sends the request once, and two callbacks feed the channel. The net
 * callback emits Loading(true) at start and Error on network failure; at finish it emits
 * Loading(false) and closes the channel. The search callback emits Success or Error with the
 * result data. When collection stops, the task captured right after the send is removed and both
 * callbacks are dropped.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoSpcShop
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

//전문매장 검색어 자동완성
class SpcShopAutoCompleteDataSource : ShopSearchService {

    private val dataSource = ReqAutoSpcShop()

    override fun removeTask() {
        dataSource.removeTask()
    }

    /**
     * 전문매장 검색어 자동완성
     * 전문매장 검색어 자동완성 정보를 가져옵니다.
     * @param params [RequestParams] 전문매장 자동완성 년청시 필요한 Parameter
     */
    override suspend fun reqSpcShop(
        displayMall: DisplayMall,
        params: RequestParams
    ) = flow {
        // callbackFlow keeps the producer open until awaitClose returns, and emitAll forwards
        // every value; flowOn moves this work onto IO.
        emitAll(callbackFlow { fetchAutoComplete(displayMall, params) })
    }.flowOn(Dispatchers.IO)

    private suspend fun ProducerScope<Resource<AutoSearchEngineDiData>>.fetchAutoComplete(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // These are nullable vars so the awaitClose block can drop the references once the flow
        // ends.
        var mSearchEngineCallback: SearchResultCallback? = SearchResultCallback(this)
        var mNetCallback: NetStateCallback? = NetStateCallback(this)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            dataSource.send(
                ViewSiteParam(displayMall.siteNo), params, false, false,
                mSearchEngineCallback,
                mNetCallback as NetCallback<Any?>
            )
        } else {
            dataSource.send(
                ViewSiteParam(displayMall.siteNo), params, false, false,
                mSearchEngineCallback,
                mNetCallback as NetCallback<Any?>
            )
        }
        // This collection's own task: a newer send on the shared request must not be removed.
        val ownTask = dataSource.mNetTask
        // Runs either when the collector cancels or after onNetFinish closes the channel.
        awaitClose {
            ownTask?.remove()
            mSearchEngineCallback = null
            mNetCallback = null
        }
    }

    /**
     * Success and error values both carry result?.data, so their data may be null.
     */
    class SearchResultCallback(private val channel: ProducerScope<Resource<AutoSearchEngineDiData>>) : RequestCallback<ReqAutoSpcShop, AutoSearchEngineResult> {
        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null))
        }

        override fun onResultError(request: ReqAutoSpcShop?, result: AutoSearchEngineResult?): Boolean {
            channel.offerSsg(Resource.Error(result?.data))
            return false
        }

        override fun onResultSuccess(isUpdated: Boolean, request: ReqAutoSpcShop?, result: AutoSearchEngineResult?) {
            channel.offerSsg(Resource.Success(result?.data))
        }
    }

    class NetStateCallback(private val channel: ProducerScope<Resource<AutoSearchEngineDiData>>) : NetCallback<Any> {
        override fun onNetError(code: Int, result: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
            // Closing here ends the flow normally after the final Loading(false), which triggers
            // the awaitClose cleanup.
            channel.close()
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetSuccess(result: Any?) {

        }

    }
}
