/*
 * Posts a coupon-download request to a URL supplied whole at construction, as a version-2 front
 * request. init splits apiUrl into domain, used as the Retrofit host, and path, which createCall
 * passes as the @Url value. Retrofit resolves that relative path against the host.
 */
package com.minolio.base.data.datastore.template

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class ReqCouponDownFront(val apiUrl: String) : BaseRequest<ReqCouponDownFront>() {
    var domain: String = ""
    var path: String = ""

    init {
        try {
            // If apiUrl has a port or a query, neither survives: domain keeps only protocol and
            // host, and url.path excludes the query. On a MalformedURLException both fields stay
            // empty strings.
            val url = URL(apiUrl)
            domain = String.format("%s://%s", url.protocol, url.host)
            path = url.path
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun getFrontApiVersion(): Int = 2
    override fun isFrontRequest(): Boolean = true

    fun isAbsoluteUrl(): Boolean = true

    override fun getReqPath() = path

    override fun getReqHost() = domain

    override fun createCall(): Call<GetFrontCommonData<CouponDown>>? {
        return retrofit(reqHost)
                .service(Service::class.java)
                .call(path, netJsonObject)
    }

    interface Service {
        @POST
        fun call(@Url url: String?, @Body args: JsonObject?): Call<GetFrontCommonData<CouponDown>>?
    }
}
