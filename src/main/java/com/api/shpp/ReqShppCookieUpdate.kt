/*
 * Posts to the cookie path on the member domain and types the reply as MemberResult. Its body is
 * an empty JsonObject passed through addCommonParam, so only the common parameters are sent.
 */
package com.api.shpp

import com.api.abcmm.result.MemberResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiRequestSender
import unnamed.AppConfig

class ReqShppCookieUpdate :
    ApiRequestSender<ReqShppCookieUpdate>() {
    /**
     * This getter has no backing field, so each read builds a new object.
     */
    val requestParam: JsonObject
        get() {
            val param = JsonObject()
            return addCommonParam(param)
        }

    override fun createCall(): Call<MemberResult> {
        val service = buildSsgNetApi(getReqHost()).service(
            Service::class.java
        )
        return service.call(requestParam)
    }

    override fun getReqHost(): String = AppConfig.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(
            @Body jsonParams: JsonObject?
        ): Call<MemberResult>
    }

    companion object {
        private const val PATH = "/m/cookie/setBascShpploc.ssg"
    }
}
