/*
 * Turns a callback-based request for a brand store sub-category header into a Flow of Resource
 * values. reqHeader wraps fetchHeader in a callbackFlow that runs on Dispatchers.IO. fetchHeader
 * fills the shared request object and sends it, then relays events to the flow: network start and
 * finish become Loading, a parsed response becomes Success, and failures or retry cancellation
 * become Error. The channel stays open until the collector cancels. removeTask reaches the same
 * request object, so all calls on one instance share it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.categorynew.data.datastore.ReqBrandStoreSubCategoryHeader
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

class RemoteBrandStoreSubCategoryHeaderDataSource2 : BrandStoreHeaderRepository {
    /**
     * One request instance is reused by every fetch from this data source, so its data is
     * overwritten on each call.
     */
    private val header = ReqBrandStoreSubCategoryHeader()

    private suspend fun fetchHeader(
        channel: ProducerScope<Resource<GetFrontCommonData<BrandStoreDiData>>>,
        spcShopId: String?,
        displayMall: DisplayMall,
        requestParams: RequestParams
    ) {
        // The data must be set before send so that the request carries the shop id and parameters.
        header.setData(spcShopId, requestParams)

        var callback: RequestCallback<ReqBrandStoreSubCategoryHeader, GetFrontCommonData<BrandStoreDiData>>? = object :
            RequestCallback<ReqBrandStoreSubCategoryHeader, GetFrontCommonData<BrandStoreDiData>> {
            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqBrandStoreSubCategoryHeader,
                response: GetFrontCommonData<BrandStoreDiData>
            ) {
                channel.offerSsg(Resource.Success(response))
            }

            override fun onResultError(
                request: ReqBrandStoreSubCategoryHeader,
                response: GetFrontCommonData<BrandStoreDiData>?
            ): Boolean {
                channel.offerSsg(Resource.Error(response))
                return false
            }

            override fun onRetryCancel() {
                channel.offerSsg(Resource.Error(null))
            }
        }

        // onNetSuccess emits nothing because onResultSuccess emits the result instead, while start
        // and finish bracket the request with Loading true and Loading false.
        var netCallback: NetCallback<Any?>? = object : NetCallback<Any?> {

            override fun onNetSuccess(response: Any?) {}

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                channel.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                channel.offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                channel.offerSsg(Resource.Loading(true))
            }
        }

        val viewSiteParam = BaseApiRequest.ViewSiteParam(displayMall.siteNo)
        val params = RequestParams.create()
        // Both toggle states currently send the same request
        if (ToggleManager.getToggleState("DisplayMockUp")) {
            header.send(
                viewSiteParam,
                params,
                false,
                true,
                callback,
                netCallback
            )
        } else {
            header.send(
                viewSiteParam,
                params,
                false,
                true,
                callback,
                netCallback
            )
        }

        // Suspends until the collector stops, which keeps the channel open for callbacks that
        // arrive late, and on close clears the local references to both callbacks.
        channel.awaitClose {
            callback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        header.removeTask()
    }

    override suspend fun reqHeader(
        spcCtgId: String?,
        displayMall: DisplayMall,
        requestParams: RequestParams
    ): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>> = flow {
        // Each collection builds a new callbackFlow, so every collector triggers its own request.
        emitAll(
            callbackFlow {
                fetchHeader(
                    channel = this,
                    spcShopId = spcCtgId,
                    displayMall = displayMall,
                    requestParams = requestParams
                )
            }
        )
    }.flowOn(Dispatchers.IO)
}
