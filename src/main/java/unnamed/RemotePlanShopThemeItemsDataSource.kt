/*
 * Supplies plan-shop theme items as a Flow of Resource values by turning callback-based request
 * results into channel sends inside a callbackFlow. Each collection creates a new request and
 * stores the request, the producer scope and the parameters in shared fields. removeTask uses
 * those fields to cancel the request and close the channel. The channel's awaitClose block clears
 * them again once the flow ends. Result callbacks emit Success or Error, and network callbacks
 * emit Loading and transport Error values.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.datastore.ReqPlanShopItem
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest
import unnamed.AdminMenuPrefs.getToggleState

/**
 * 기획전 테마 상품 원격 데이터 소스 구현
 */
class RemotePlanShopThemeItemsDataSource : PlanShopThemeDataSource {
    /**
     * Holds the request of the latest collection; it is replaced on each send and cleared when the
     * channel closes.
     */
    private var request: ReqPlanShopItem? = null
    /**
     * Producer of the latest collection, used by removeTask to close the channel from outside the
     * flow.
     */
    private var producer: ProducerScope<Resource<GetFrontCommonData<PlanShopItemInfo>>>? = null
    var parameters: RequestParams2? = null

    /**
     * Cancels the running request and closes the channel with EndlessCanceledException, which
     * carries the params text or an empty string. The flow's collector then receives that
     * exception, and the close also runs the awaitClose cleanup.
     */
    override fun removeTask() {
        request?.also { it.removeTask() }
        this.producer?.also { _ ->
            val params = parameters
            val paramName = if (params != null) params.toString() else ""

            producer?.close(EndlessCanceledException(paramName))
        }
    }

    /**
     * 기획전 상품 목록 요청
     *
     * @param params 기획전 상품 목록 요청시 필요한 파라미터
     */
    override suspend fun reqPlanShopThemeItems(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<GetFrontCommonData<PlanShopItemInfo>>> {
        // flowOn(Dispatchers.Main) runs the callbackFlow block, and so the request send, on the
        // main dispatcher, and every collection overwrites the shared fields with its own values.
        return flow {
            val flow = callbackFlow<Resource<GetFrontCommonData<PlanShopItemInfo>>> {
                parameters = params
                producer = this

                // sendPlanShopRequest ends in awaitClose, so this block stays suspended until the
                // channel is closed, which callbackFlow requires.
                sendPlanShopRequest(this, displayMall, params)
            }
            emitAll(flow)
        }.flowOn(Dispatchers.Main)
    }

    /**
     * Turns request results into resources: a response sends Success, and an error response sends
     * Error carrying that response body.
     */
    private class PlanShopItemResultCallback(
        private val producer: ProducerScope<Resource<GetFrontCommonData<PlanShopItemInfo>>>
    ) : RequestCallback.Adapter<ReqPlanShopItem, GetFrontCommonData<PlanShopItemInfo>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqPlanShopItem,
            response: GetFrontCommonData<PlanShopItemInfo>
        ) {
            val resource = Resource.Success<GetFrontCommonData<PlanShopItemInfo>>(
                response
            )
            ChannelUtil.offerSsg(producer, resource)
        }

        override fun onResultError(
            request: ReqPlanShopItem,
            response: GetFrontCommonData<PlanShopItemInfo>
        ): Boolean {
            val error = Resource.Error<GetFrontCommonData<PlanShopItemInfo>>(
                response
            )
            ChannelUtil.offerSsg(producer, error)
            return false
        }
    }

    /**
     * Turns transport events into resources: start sends Loading(true), finish sends
     * Loading(false), and a network error sends an Error with no body. onNetSuccess sends nothing,
     * so successful data reaches the collector only through PlanShopItemResultCallback.
     */
    private class PlanShopNetCallback(
        private val producer: ProducerScope<Resource<GetFrontCommonData<PlanShopItemInfo>>>
    ) : NetCallback<Any> {
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            val resource = Resource.Error<GetFrontCommonData<PlanShopItemInfo>>(
                null
            )
            ChannelUtil.offerSsg(producer, resource)
        }

        override fun onNetSuccess(response: Any?) {
        }

        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, Resource.Loading<GetFrontCommonData<PlanShopItemInfo>>(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, Resource.Loading<GetFrontCommonData<PlanShopItemInfo>>(false))
        }
    }

    private suspend fun sendPlanShopRequest(
        producer: ProducerScope<Resource<GetFrontCommonData<PlanShopItemInfo>>>,
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        // A fresh request replaces any earlier one in the shared field, so removeTask only reaches
        // the newest request.
        request = ReqPlanShopItem()

        // Both callbacks are kept in vars so the awaitClose block can drop them when the channel
        // closes.
        var resultCallback: RequestCallback<ReqPlanShopItem, GetFrontCommonData<PlanShopItemInfo>>? =
            PlanShopItemResultCallback(producer)

        var netCallback: NetCallback<Any>? = PlanShopNetCallback(producer)
        val currentRequest = request
        if (currentRequest != null) {
            val siteParam = BaseRequest.ViewSiteParam(displayMall.siteNo)
            val callback = resultCallback
            val currentNetCallback = netCallback
            val mockFileName = extractThemeId(params)

            // 목업 토글이 켜져 있으면 assets의 JSON 파일로 응답을 대신함
            if (getToggleState("DisplayMockUp") && mockFileName != null && mockFileName.isValid()) {
                val text = SsgApplication.sActivityContext.assets.open(mockFileName)
                    .bufferedReader()
                    .use { reader -> reader.readText() }
                val builder = GsonBuilder()
                builder.registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                val data: GetFrontCommonData<PlanShopItemInfo> = builder.create().fromJson(
                    text,
                    object : TypeToken<GetFrontCommonData<PlanShopItemInfo>>() {}.type
                )
                if (callback != null) {
                    callback.onResultSuccess(false, currentRequest, data)
                } else {
                    currentRequest.send(siteParam, params, true, true, callback, currentNetCallback)
                }
            } else {
                // Sends the request with the mall's site number, the caller's params and both
                // callbacks, whose events all go to this producer.
                currentRequest.send(siteParam, params, true, true, callback, currentNetCallback)
            }
        }

        // The cleanup on close resets every shared field, so a later removeTask finds no request
        // to cancel and no producer to close.
        producer.awaitClose {
            resultCallback = null
            netCallback = null
            this.producer = null
            parameters = null
            request = null
        }
    }

    private fun extractThemeId(params: RequestParams2): String? {
        params.get("themeId")

        return null
    }
}
