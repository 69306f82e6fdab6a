package com.minolio.base.data.datastore

import com.google.gson.JsonObject
import com.minolio.net.SsgNetApi
import unnamed.ApiCallback

/**
 * [ApiRequest] under the name the search, style and menu requests extend, with the site and
 * callback names they use.
 */
abstract class BaseRequest<T> : ApiRequest<T>() {

    /** The body with the request's parameters under "params". */
    fun buildBody(): JsonObject = netJsonObject

    /** True for the front-domain APIs: camelCase common block and an API version. */
    open fun isFrontRequest(): Boolean = false

    override fun isFrontApi(): Boolean = isFrontRequest()

    fun createServiceFactory(host: String?): SsgNetApi = getApiClient(host)

    open class ViewSiteParam(siteNo: String?) : ApiRequest.ViewSiteParam(siteNo)

    class Site(siteNo: String?) : ViewSiteParam(siteNo)

    class SiteRequest(siteNo: String?) : ViewSiteParam(siteNo)

    class SiteParams(siteNo: String?) : ViewSiteParam(siteNo)

    class SiteParam(siteNo: String?) : ViewSiteParam(siteNo)

    class SiteInfo(siteNo: String?) : ViewSiteParam(siteNo)

    class MallRequestParams(siteNo: String?) : ViewSiteParam(siteNo)

    /** Result callback whose implementers handle success and error; a retry cancel is ignored. */
    interface ResultCallback<REQ, RESP> : ApiCallback<REQ, RESP> {
        override fun onRetryCancel() {
        }
    }
}
