package com.minolio.base.data.datastore

import com.google.gson.JsonObject
import com.google.gson.TypeAdapterFactory
import com.minolio.net.SsgNetApi
import unnamed.ApiCallback
import unnamed.BaseApiRequest
import unnamed.RequestParams

/**
 * Base of the app's own API requests. It is [BaseApiRequest] under the names the request classes
 * call: every `xxxClient(host)` builds the [SsgNetApi] for the host, every `xxx(body)` wraps a
 * request-specific body with the common block, and the no-argument body builders send either the
 * parameters set on the request or only the common block.
 */
abstract class ApiRequest<T> : BaseApiRequest<T>() {

    /** True when responses of this request may come from the network module's cache. */
    open fun isCacheable(): Boolean = false

    /** False for the front-domain APIs that take the camelCase common block. */
    open fun isDefaultApi(): Boolean = !isFrontApi()

    /** True for a request the server answers only for a logged-in member. */
    open fun requiresLogin(): Boolean = false

    /** True when the body is posted as JSON rather than sent as query parameters. */
    open fun isPostMethod(): Boolean = true

    /** The API client for [host], with the request's extra cookies and cache setting. */
    fun getApiClient(host: String?): SsgNetApi = buildSsgNetApi(host, mExtraCookies, isCacheable(), null)

    fun getClient(host: String?): SsgNetApi = getApiClient(host)

    fun createRetrofit(host: String?): SsgNetApi = getApiClient(host)

    fun retrofit(host: String?): SsgNetApi = getApiClient(host)

    fun retrofitFor(host: String?): SsgNetApi = getApiClient(host)

    /** The API client for [host] whose Gson also uses [subtypeFactory] (polymorphic items). */
    fun retrofit(host: String?, subtypeFactory: TypeAdapterFactory?): SsgNetApi = searchRequest(host, subtypeFactory)

    fun getRetrofit(host: String?): SsgNetApi = getApiClient(host)

    fun createClient(host: String?): SsgNetApi = getApiClient(host)

    fun buildRetrofit(host: String?): SsgNetApi = getApiClient(host)

    fun client(host: String?): SsgNetApi = getApiClient(host)

    fun frontRequest(host: String?): SsgNetApi = getApiClient(host)

    fun createApi(host: String?): SsgNetApi = getApiClient(host)

    fun getApi(host: String?): SsgNetApi = getApiClient(host)

    fun getNetworkClient(host: String?): SsgNetApi = getApiClient(host)

    /** The API client for [host] whose Gson also uses [subtypeFactory] (polymorphic items). */
    fun searchRequest(host: String?, subtypeFactory: TypeAdapterFactory?): SsgNetApi =
        buildSsgNetApi(host, mExtraCookies, isCacheable(), subtypeFactory)

    /** {"common": {...}, "params": [param]}. */
    fun addCommonParams(param: JsonObject?): JsonObject = addCommonParam(param)

    fun wrapRequestBody(param: JsonObject?): JsonObject = addCommonParam(param)

    fun appendCommonParams(param: JsonObject?): JsonObject = addCommonParam(param)

    fun makeRequestParam(param: JsonObject?): JsonObject = addCommonParam(param)

    fun wrapParams(param: JsonObject?): JsonObject = addCommonParam(param)

    fun buildRequestBody(param: JsonObject?): JsonObject = addCommonParam(param)

    fun buildParams(param: JsonObject?): JsonObject = addCommonParam(param)

    fun buildRequestParam(param: JsonObject?): JsonObject = addCommonParam(param)

    /** The parameters this request sends. */
    val requestParams: RequestParams
        get() = parameters

    /** Copies the request's String parameters into [param] and returns it. */
    fun appendParameters(param: JsonObject): JsonObject = addAllParameters(param)

    fun fillParams(param: JsonObject): JsonObject = addAllParameters(param)

    fun addBaseParams(param: JsonObject): JsonObject = addAllParameters(param)

    fun addDefaultParam(param: JsonObject): JsonObject = addAllParameters(param)

    /** The body with the request's parameters under "params". */
    fun createRequestBody(): JsonObject = netJsonObject

    fun requestParams(): JsonObject = netJsonObject

    fun getRequestBody(): JsonObject = netJsonObject

    fun requestBody(): JsonObject = netJsonObject

    val requestBody: JsonObject
        @JvmName("requestBodyValue") get() = netJsonObject

    fun createRequestParam(): JsonObject = netJsonObject

    fun createReqJson(): JsonObject = netJsonObject

    fun buildJsonBody(isGetCache: Boolean): JsonObject = getNetJsonObject(isGetCache)

    /** The body with the common block only. */
    fun getDefaultRequestBody(): JsonObject = defaultParam

    fun getDefaultRequestParam(): JsonObject = defaultParam

    fun createDefaultParam(): JsonObject = defaultParam

    fun getDefaultParams(): JsonObject = defaultParam

    fun getDefaultJsonParam(): JsonObject = defaultParam

    @JvmOverloads
    fun getCommonParams(isGetCache: Boolean = false): JsonObject = getDefaultParam(isGetCache)

    /** The site the request is sent for; each name is one of the ways request code spells it. */
    open class ViewSiteParam(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)

    class MallSiteInfo(siteNo: String?) : ViewSiteParam(siteNo)

    class MonitoringSiteInfo(siteNo: String?) : ViewSiteParam(siteNo)

    class MallRequestParams(siteNo: String?) : ViewSiteParam(siteNo)

    class SiteParam(siteNo: String?) : ViewSiteParam(siteNo)

    /** Empty callback: callers override only what they handle. */
    open class RequestCallback<REQ, RESP> : ApiCallback.Adapter<REQ, RESP>()

    open class ApiRequestCallback<REQ, RESP> : ApiCallback.Adapter<REQ, RESP>()
}
