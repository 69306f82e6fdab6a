/*
 * Fetches brand-store sub-category header data and turns the request's callbacks into a Flow of
 * Resource values. When collected on the IO dispatcher, reqHeader runs sendHeader, which loads the
 * shared request object, sends it, and maps the callbacks to Loading, Success and Error.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.category.data.datastore.ReqBrandStoreSubCategoryHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as DataUtil
import unnamed.BaseApiRequest.ViewSiteParam

class RemoteBrandStoreSubCategoryHeaderDataSource: BrandStoreHeaderService {
    /**
     * One request object serves every call, so setData on a new call overwrites an earlier call's
     * values.
     */
    private val header = ReqBrandStoreSubCategoryHeader()

    override fun removeTask() {
        header.removeTask()
    }

    /**
     * Nothing is sent until the flow is collected. flowOn moves the callbackFlow producer to
     * Dispatchers.IO.
     */
    override suspend fun reqHeader(spcShopId: String?, displayMall: DisplayMall, params: RequestParams2): Flow<Resource<GetFrontCommonData<BrandStoreDiData>?>>? {
        return flow {
            emitAll(callbackFlow {
                sendHeader(spcShopId, displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<Resource<GetFrontCommonData<BrandStoreDiData>?>>.sendHeader(spcShopId: String?, displayMall: DisplayMall, params: RequestParams2) {
        header.setData(spcShopId, params)

        // An error response or a cancelled retry becomes Error, and a parsed response becomes
        // Success.
        var callback: RequestCallback<ReqBrandStoreSubCategoryHeader, GetFrontCommonData<BrandStoreDiData>>? = object: RequestCallback<ReqBrandStoreSubCategoryHeader, GetFrontCommonData<BrandStoreDiData>> {
            override fun onRetryCancel() {
                this@sendHeader.offerSsg(Resource.Error(null))
            }

            override fun onResultError(request: ReqBrandStoreSubCategoryHeader, response: GetFrontCommonData<BrandStoreDiData>): Boolean {
                this@sendHeader.offerSsg(Resource.Error(response))
                return false
            }

            override fun onResultSuccess(bCacheData: Boolean, request: ReqBrandStoreSubCategoryHeader, response: GetFrontCommonData<BrandStoreDiData>) {
                this@sendHeader.offerSsg(Resource.Success(response))
            }
        }
        // Start and finish bracket the request as Loading(true) and Loading(false). An HTTP
        // failure becomes Error(null).
        var callbackNon: NetCallback<Any>? = object: NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                this@sendHeader.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                this@sendHeader.offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                this@sendHeader.offerSsg(Resource.Loading(true))
            }

            // Emits nothing, because the data reaches the collector through onResultSuccess.
            override fun onNetSuccess(response: Any?) {
            }
        }

        // The send uses a fresh RequestParams2.create(), so the caller's params reach the request
        // only through setData. No callback closes the channel, so awaitClose keeps the flow open
        // until the collector cancels.
        header.run {
            if (DataUtil.getToggleState("DisplayMockUp")) {
                send(ViewSiteParam(displayMall.siteNo), RequestParams2.create(), false, true, callback, callbackNon)
            } else {
                send(ViewSiteParam(displayMall.siteNo), RequestParams2.create(), false, true, callback, callbackNon)
            }
        }

        // Release the callbacks once the channel is closed
        awaitClose {
            callback = null
            callbackNon = null
        }
    }
}
