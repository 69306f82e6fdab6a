/*
 * Fetches category selection data as a cold Flow of Resource values. Each collection of
 * reqCategorySelect builds a fresh callbackFlow on the IO dispatcher, and its producer calls
 * sendCategorySelection. That call wires new API and network callbacks to the producer scope and
 * sends the shared request. The single request field is reused by every call, and removeTask acts
 * on that same object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.datastore.ReqCategorySelection
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.BaseApiRequest.MallRequestParams
import unnamed.CategorySelectionApi as CategorySelectionDataSource

internal class CategorySelectionRemoteDataSource : CategorySelectionDataSource {

    val request = ReqCategorySelection()

    suspend fun sendCategorySelection(producerScope: ProducerScope<ApiResult<CategorySelectionDiData>>, displayMall: DisplayMall, params: RequestParams) {
        var apiCallback: ApiCallback<ReqCategorySelection, GetFrontCommonData<CategorySelectionDiData>>? = CategorySelectionCallback(producerScope)
        var netCallback : NetCallback<Any>? = CategorySelectionNetCallback(producerScope)
        if(ToggleStore.getToggleState("DisplayMockUp")){
            request.send(MallRequestParams(displayMall.siteNo), params, false, true, apiCallback, netCallback)
        }else{
            request.send(MallRequestParams(displayMall.siteNo), params, false, true, apiCallback, netCallback)
        }
        // Release the callbacks once the flow collector goes away
        producerScope.awaitClose{
            // Runs when the channel closes or the collector cancels. Until then awaitClose keeps
            // the producer suspended, which callbackFlow needs in order to stay open.
            apiCallback     = null
            netCallback   = null
        }
    }

    override fun removeTask() {
        request.removeTask()
    }
    /**
     * flowOn moves the callbackFlow producer, and so the send call, onto Dispatchers.IO while the
     * collector stays on its own context.
     */
    override suspend fun reqCategorySelect(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<CategorySelectionDiData>> =
        flow { emitAll(callbackFlow<ApiResult<CategorySelectionDiData>> { sendCategorySelection(this, displayMall, params) }) }
            .flowOn(Dispatchers.IO)
}
