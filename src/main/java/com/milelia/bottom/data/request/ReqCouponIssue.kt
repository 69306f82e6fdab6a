/*
 * Builds the POST request that issues a coupon. The host comes from AppConfig and the path is
 * fixed. createCall creates a Retrofit Service on that host and sends every stored parameter as a
 * string field of a JSON body.
 */
package com.milelia.bottom.data.request

import com.api.abcmm.result.CloudApiResult
import com.google.gson.JsonObject
import com.milelia.bottom.data.entity.CouponResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqCouponIssue(): BaseApiRequest<ReqCouponIssue>() {

    companion object {}

    override fun getReqHost(): String {
        return AppConfig.getInstance().apiSsgDomain
    }

    override fun getReqPath(): String {
        return "/promotion/coupon/client/v1/disp/coupon/issue"
    }

    override fun createCall(): Call<CloudApiResult<CouponResult>> {
        return buildSsgNetApi(reqHost)
            .service(Service::class.java)
            .call(buildJsonBody())
    }

    interface Service {
        @POST("/promotion/coupon/client/v1/disp/coupon/issue")
        fun call(@Body jsonBody: JsonObject?): Call<CloudApiResult<CouponResult>>
    }

    fun buildJsonBody(): JsonObject {
        val jsonObject = JsonObject()
        var key:String
        for (i in 0 until  mParameters.size()) {
            key = mParameters.keyAt(i)
            // String templating turns each value into text, so 5 is sent as "5" and a null value
            // as "null".
            jsonObject.addProperty(key, "${mParameters.get(key)}")
        }
        return jsonObject
    }

}
