/*
 * Turns a callback-style brand store subcategory item request into a Flow of Resource values.
 * reqItem runs sendItemRequest inside a callbackFlow on Dispatchers.IO. sendItemRequest sends the
 * shared request object with two callbacks that report start and finish as Loading, a parsed
 * result as Success, and errors or a retry cancel as Error. It then suspends in awaitClose until
 * collection ends. removeTask forwards to the same request object, so it acts on whichever call
 * that object is running.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.categorynew.data.datastore.ReqBrandStoreSubCategoryItemNew
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as ToggleManager

class RemoteBrandStoreSubCategoryItemNewDataSource :
    BrandStoreSubCategoryApi {

    /**
     * A single request object per data source, used by every reqItem call and by removeTask.
     */
    private val request = ReqBrandStoreSubCategoryItemNew()

    /**
     * Must run inside callbackFlow. awaitClose keeps the producer open so the callbacks can keep
     * emitting, and callbackFlow fails if its block returns without it.
     */
    private suspend fun ProducerScope<Resource<BrandStoreSubCategoryItemNewDiData>>.sendItemRequest(
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        // This result callback wraps response?.data in Success or Error. A null response gives a
        // Resource carrying null.
        var callbackRef1: RequestCallback<ReqBrandStoreSubCategoryItemNew, GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>>? = object :
            RequestCallback<ReqBrandStoreSubCategoryItemNew, GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>> {
            override fun onRetryCancel() {
                offerSsg(Resource.Error(null))
            }

            override fun onResultError(
                request: ReqBrandStoreSubCategoryItemNew,
                response: GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>?
            ): Boolean {
                offerSsg(Resource.Error(response?.data))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqBrandStoreSubCategoryItemNew,
                response: GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>?
            ) {
                offerSsg(Resource.Success(response?.data))
            }
        }

        // This transport callback brackets the call with Loading(true) and Loading(false) and
        // turns HTTP errors into Error(null). onNetSuccess emits nothing, so results come only
        // through the first callback.
        var callbackRef2: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(
                httpCode: Int,
                response: Response<*>?
            ) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any) {

            }
        }

        if (ToggleManager.getToggleState("DisplayMockUp")) {
            request.send(
                ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                callbackRef1,
                callbackRef2
            )
        } else {
            request.send(
                ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                callbackRef1,
                callbackRef2
            )
        }

        // Drop the callbacks once the channel is closed
        awaitClose {
            callbackRef1 = null
            callbackRef2 = null
        }
    }

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqItem(
        displayMall: DisplayMall,
        params: RequestParams2
    ) : Flow<Resource<BrandStoreSubCategoryItemNewDiData>> {
        // Wrapping callbackFlow in flow with emitAll lets flowOn move the callback setup and the
        // send onto Dispatchers.IO. Each new collection starts a fresh request.
        return flow {
            emitAll(callbackFlow {
                sendItemRequest(displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }
}
