/*
 * Posts a coupon download request to an absolute URL supplied at construction. init splits that
 * URL into an origin, used as the host, and a path, passed to Service through @Url.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown

import java.net.URL

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import unnamed.BaseApiRequest

class ReqCouponDown(jsonUrl: String?) : BaseApiRequest<ReqCouponDown>() {
    private var origin = ""

    private var urlPath = ""

    /**
     * A null or malformed jsonUrl is logged, which leaves origin and urlPath empty.
     */
    init {
        try {
            val url = URL(jsonUrl)
            origin = String.format("%s://%s", url.protocol, url.host)
            urlPath = url.path ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createCall(): Call<*> = buildSsgNetApi(reqHost).service(Service::class.java)
        .call(urlPath, netJsonObject)

    override fun getReqHost(): String = origin

    override fun getReqPath(): String = urlPath

    interface Service {
        @POST
        fun call(
            @Url url: String?,
            @Body `object`: JsonObject?
        ): Call<GetCommonData<CouponDown>>
    }
}
