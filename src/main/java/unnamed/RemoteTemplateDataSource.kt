/*
 * Turns a template request into a Flow of Resource states that runs on the IO dispatcher.
 * reqTemplate adds the item image width to the params and wraps fetchTemplate in a callbackFlow.
 * fetchTemplate sets up the shared ReqTemplate and sends it. When the DisplayMockUp admin toggle
 * is on and a matching asset exists, it parses a bundled JSON file instead. Two callback objects
 * push Loading, Success and Error values into the producer channel through ChannelUtil.offerSsg.
 * The flow stays open until the collector stops, and removeTask acts on the same request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.template.data.datastore.ReqTemplate
import com.minolio.feature.template.data.entity.TemplateDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemoteTemplateDataSource() : TemplateDataSource {

    /**
     * One request object serves every call: each fetch resets its api url, and removeTask acts on
     * it.
     */
    private val templateRequest = ReqTemplate()

    /**
     * Maps an api url and the "page" param to a bundled mock asset. For example, "/page/home.ssg"
     * with page "2" gives template_home_p2.json. A null result means the real request is sent.
     */
    private fun getTestFilePath(
        apiUrl: String?,
        params: RequestParams2
    ): String? {
        // A null or empty url always maps to the empty template.
        if (apiUrl.isNullOrEmpty()) return "template/template_empty.json"
        val page = params.get("page")
        // The luxury page has mock content only for page 1, so page "3" gives template_empty.json.
        val containsPage1 = apiUrl.contains("/page/ssg_luxury")
        if (containsPage1) {
            return if (page == "1")
                "template/template_home_p1.json"
            else
                "template/template_empty.json"
        }

        // The first matching substring wins, so branch order decides overlaps; no match yields
        // null.
        return when {
            apiUrl.contains("/dept/home.ssg") -> "template/template_home_p1.json"
            apiUrl.contains("/page/home.ssg") -> {
                when (page) {
                    "1" -> "template/template_home_p1.json"
                    "2" -> "template/template_home_p2.json"
                    else -> "template/template_empty.json"
                }
            }
            apiUrl.contains("/page/ssglive/tab.ssg") -> { "template/template_ssglive.json" }
            apiUrl.contains("/page/ssgday") -> { "template/template_ssgday.json" }
            apiUrl.contains("/page/dept/home_test") -> { "template/template_dept.json" }
            apiUrl.contains("qa-m-shinsegaemall.minolio.com/page/") -> { "template/template_small.json" }
            else -> null
        }

    }

    /**
     * Reports network progress as Loading(true) at start and Loading(false) at finish, and maps
     * HTTP errors to Error(null). Success is ignored because TemplateResponseCallback emits the
     * data.
     */
    private class NetStatusCallback(
        private val producer: ProducerScope<Resource<TemplateDiData>>
    ) : NetCallback<Any> {
        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, Resource.Loading(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, Resource.Loading(false))
        }

        override fun onNetSuccess(response: Any?) {}
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            ChannelUtil.offerSsg(producer, Resource.Error(null))
        }
    }

    private class TemplateResponseCallback(
        private val producer: ProducerScope<Resource<TemplateDiData>>
    ) : RequestCallback<ReqTemplate, GetFrontCommonData<TemplateDiData>> {

        /**
         * Emits Error carrying whatever data the failed response holds.
         */
        override fun onResultError(
            request: ReqTemplate,
            response: GetFrontCommonData<TemplateDiData>
        ): Boolean {
            ChannelUtil.offerSsg(producer, Resource.Error(response.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTemplate,
            response: GetFrontCommonData<TemplateDiData>
        ) {
            ChannelUtil.offerSsg(producer, Resource.Success(response.data))
        }

        /**
         * A cancelled retry ends as an Error with no data.
         */
        override fun onRetryCancel() {
            ChannelUtil.offerSsg(producer, Resource.Error(null))
        }
    }

    /**
     * The anonymous subclass keeps the full generic type so Gson can deserialize the nested
     * TemplateDiData.
     */
    private class ResponseTypeToken : TypeToken<GetFrontCommonData<TemplateDiData>>() {}

    private suspend fun ProducerScope<Resource<TemplateDiData>>.fetchTemplate(
        apiUrl: String?,
        bridgeCallback: ScreenContext,
        params: RequestParams2
    ) {
        // A null url is passed on as an empty string, tagged with the screen's depth1 tracking
        // value.
        templateRequest.setApiUrl(apiUrl ?: "", bridgeCallback.screen.trackingParam.depth1)

        // These are vars so awaitClose can drop the references when the flow closes.
        var responseCallback: RequestCallback<ReqTemplate, GetFrontCommonData<TemplateDiData>>? =
            TemplateResponseCallback(producer = this@fetchTemplate)

        var netCallback: NetCallback<Any>? = NetStatusCallback(this@fetchTemplate)

        val isTestMode = AdminMenuPrefs.getToggleState("DisplayMockUp")
        val siteNo = bridgeCallback.displayMall.siteNo
        val viewSiteParam = BaseApiRequest.ViewSiteParam(siteNo)

        val callback = responseCallback
        val netCb = netCallback

        val testFilePath: String? = if (isTestMode)
            getTestFilePath(apiUrl, params)
        else
            null

        val runtimeTypeAdapterFactory = ReqTemplate.ssgRuntimeTypeAdapterFactory

        // With the mock-up toggle on, a bundled template asset is delivered instead of the network response
        if (isTestMode) {
            // Only a resolved path that passes isValid is read from assets; otherwise the real
            // request goes out.
            if (testFilePath != null && testFilePath.isValid()) {
                val json = SsgApplication.sActivityContext.assets.open(testFilePath)
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                // The runtime factory is registered only when ReqTemplate provides one, followed
                // by the casting-skip factory.
                val responseData: GetFrontCommonData<TemplateDiData> = GsonBuilder().apply {
                    if (runtimeTypeAdapterFactory != null) {
                        registerTypeAdapterFactory(runtimeTypeAdapterFactory)
                    }
                    registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                }.create().fromJson(json, ResponseTypeToken().type)

                // onResultSuccess returns Unit, so send runs only if callback is null. With a
                // callback set, the mock emits Success with bCacheData false and no Loading
                // events.
                callback?.onResultSuccess(false, templateRequest, responseData) ?: run {
                    templateRequest.send(
                        viewSiteParam,
                        params,
                        false,
                        true,
                        callback,
                        netCb
                    )
                }

            } else {
                templateRequest.send(
                    viewSiteParam,
                    params,
                    false,
                    true,
                    callback,
                    netCb
                )
            }

        } else {
            templateRequest.send(
                viewSiteParam,
                params,
                false,
                true,
                callback,
                netCb)
        }

        // Suspends until the channel closes or the collector cancels. callbackFlow requires this,
        // or it fails when the block returns.
        awaitClose {
            responseCallback = null
            netCallback = null
        }
    }

    /**
     * Mutates the caller's params in place, adding itemImgSize.
     */
    private fun addItemImageSize(params: RequestParams2) {
        val itemImageWidth = ImageUrls.itemImageWidth
        params.put("itemImgSize", itemImageWidth)
    }

    override fun removeTask() {
        templateRequest.removeTask()
    }

    override suspend fun reqTemplate(
        apiUrl: String?,
        bridgeCallback: ScreenContext,
        reqParams: RequestParams2
    ): Flow<Resource<TemplateDiData>> {
        // The params are changed when reqTemplate is called, even if the flow is never collected.
        addItemImageSize(reqParams)
        // flowOn(Dispatchers.IO) moves the asset reading, JSON parsing and send call off the
        // collector's dispatcher.
        return flow {
            emitAll(callbackFlow { fetchTemplate(apiUrl, bridgeCallback, reqParams) })
        }.flowOn(Dispatchers.IO)
    }
}
