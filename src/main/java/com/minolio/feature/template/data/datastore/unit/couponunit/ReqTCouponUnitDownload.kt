/*
 * Builds a POST request for a coupon unit download whose endpoint is a full URL given to setUrl,
 * which splits it into a scheme-and-authority host and a path. createCall uses the host as the
 * base and sends the path as a dynamic @Url. A URL that fails to parse leaves both parts null, and
 * the getters turn them into empty strings.
 */
package com.minolio.feature.template.data.datastore.unit.couponunit

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.BaseApiRequest

class ReqTCouponUnitDownload : BaseApiRequest<ReqTCouponUnitDownload>() {
    private var url: String = ""
    var host: String? = null
    var path: String? = null

    interface Service {
        @POST
        fun call(
            @Url url: String?,
            @Body jsonObject: JsonObject?
        ): Call<GetFrontCommonData<TCouponUnitDownloadDiData>>?
    }

    override fun getReqHost() = host ?: ""

    override fun getReqPath() = path ?: ""

    override fun isFrontApi() = true

    override public fun createCall() = buildSsgNetApi(getReqHost())
        .service(Service::class.java).call(getReqPath(), getNetJsonObject())

    fun setUrl(apiUrl: String?) {
        url = apiUrl ?: ""
        try {
            val urlObj = URL(url)
            host = String.format("%s://%s", *arrayOf(urlObj.protocol, urlObj.authority))
            // URL.path leaves out any query string.
            path = urlObj.path
        } catch (e: Exception) {
            host = null
            path = null
        }
    }
}
