/*
 * Fetches brand store sub-category filter data for a mall and turns the request's callbacks into a
 * Flow of Resource values. Network start and finish become Loading(true) and Loading(false), and a
 * parsed result becomes Success. Result errors, network errors and a cancelled retry become Error.
 * One request object is held per instance, removeTask is forwarded to it, and collection runs on
 * Dispatchers.IO.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.category.data.datastore.ReqBrandStoreSubCategoryFilter
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as ToggleManager
import unnamed.FilterDataSource as BrandStoreSubCategoryFilterDataSource

class RemoteBrandStoreSubCategoryFilterDataSource : BrandStoreSubCategoryFilterDataSource {
    private val request: ReqBrandStoreSubCategoryFilter = ReqBrandStoreSubCategoryFilter()

    override fun removeTask() = request.removeTask()

    override suspend fun reqFilter(
        mall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<BrandStoreSubCategoryFilterDiData?>> = flow {
        // callbackFlow turns the listener-based send into a channel. Wrapping it in flow with
        // emitAll lets flowOn move the whole pipeline onto IO.
        emitAll(callbackFlow<Resource<BrandStoreSubCategoryFilterDiData?>> {
            var onRequestCallback: RequestCallback<ReqBrandStoreSubCategoryFilter, GetCommonData<BrandStoreSubCategoryFilterDiData?>>? = object : RequestCallback<ReqBrandStoreSubCategoryFilter, GetCommonData<BrandStoreSubCategoryFilterDiData?>> {
                override fun onResultSuccess(
                    isCached: Boolean,
                    request: ReqBrandStoreSubCategoryFilter?,
                    response: GetCommonData<BrandStoreSubCategoryFilterDiData?>?
                ) {
                    // Post-parse processing runs before the emit, so collectors receive the
                    // processed object. A null response or null data emits Success(null).
                    response?.data?.onAfterParsed()
                    offerSsg(Resource.Success(response?.data))
                }

                override fun onResultError(
                    request: ReqBrandStoreSubCategoryFilter?,
                    response: GetCommonData<BrandStoreSubCategoryFilterDiData?>?
                ): Boolean {
                    // The Error carries whatever data the error response held, which may be null.
                    offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onRetryCancel() {
                    offerSsg(Resource.Error(null))
                }
            }
            var onNetCallback: NetCallback<Any>? = object : NetCallback<Any> {
                override fun onNetStart() {
                    offerSsg(Resource.Loading(true))
                }

                override fun onNetFinish() {
                    offerSsg(Resource.Loading(false))
                }

                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    offerSsg(Resource.Error(null))
                }

                // Success is reported through the request callback instead, so nothing is emitted
                // here.
                override fun onNetSuccess(response: Any?) {}
            }

            // The given mall's site number scopes the request.
            val viewSiteParam = BaseApiRequest.ViewSiteParam(mall.siteNo)
            // Both branches currently send the same request.
            if (ToggleManager.getToggleState("DisplayMockUp")) {
                request.send(viewSiteParam, params, false, false, onRequestCallback, onNetCallback)
            } else {
                request.send(viewSiteParam, params, false, false, onRequestCallback, onNetCallback)
            }

            // Suspends until the collector cancels or the channel closes. callbackFlow needs this,
            // or the block would return and the flow would fail. On close, the local callback
            // references are cleared.
            awaitClose {
                onRequestCallback = null
                onNetCallback = null
            }
        })
    }.flowOn(Dispatchers.IO)
}
