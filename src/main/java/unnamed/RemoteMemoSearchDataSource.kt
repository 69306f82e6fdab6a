/*
 * Exposes memo search as a flow of Resource values that runs on Dispatchers.IO. Collecting it
 * builds a callbackFlow whose producer passes the result and network callbacks to one shared
 * ReqMemoSearch. The producer then suspends until the channel closes. removeTask delegates to that
 * same request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import com.minolio.feature.nontemplate.memo.model.datastore.search.ReqMemoSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleManager

class RemoteMemoSearchDataSource : MemoSearchTask {
    /**
     * A single request object is shared by every search and by removeTask.
     */
    private val memoSearch = ReqMemoSearch()

    override fun removeTask() {
        memoSearch.removeTask()
    }

    override suspend fun reqMemoSearch(
        mall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<MemoSearchData>>> {
        // No request is sent until the returned flow is collected, and each collection sends a new
        // one.
        return flow {
            callbackFlow {
                sendMemoSearch(mall, params)
            }.also { emitAll(it) }
        }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<ApiResult<GetFrontCommonData<MemoSearchData>>>.sendMemoSearch(
        mall: DisplayMall,
        params: RequestParams
    ) {
        // These are nullable vars so that awaitClose can drop the references when collection ends.
        var resultCallback: RequestCallback<ReqMemoSearch, GetFrontCommonData<MemoSearchData>>? =
            MemoSearchResultCallback(this)

        var netCallback: NetCallback<Any>? = MemoSearchNetCallback(this)

        val siteParam = BaseApiRequest.ViewSiteParam(mall.siteNo)
        if (ToggleManager.getToggleState("DisplayMockUp")) {
            memoSearch.send(siteParam, params, false, true, resultCallback, netCallback)
        } else {
            memoSearch.send(siteParam, params, false, true, resultCallback, netCallback)
        }

        // Keeps the callbackFlow producer suspended until the collector cancels or the channel
        // closes. If the block returned without this, callbackFlow would fail with an
        // IllegalStateException.
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }
}
