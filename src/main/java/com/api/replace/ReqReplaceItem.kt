/*
 * Sends a POST to the replace-item path on the front domain and types the reply as
 * GetFrontCommonData wrapping AlternativeDiData. The body is the inherited netJsonObject, passed
 * through unchanged, and the call is flagged as front API version 1.
 */
package com.api.replace

import com.api.abcmm.GetFrontCommonData
import com.api.replace.data.AlternativeDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiRequestSender
import unnamed.AppConfig

class ReqReplaceItem : ApiRequestSender<ReqReplaceItem>() {

    companion object {
        private const val PATH = "/itemunit/replace-item"
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<AlternativeDiData>>
    }

    override fun isFrontApi(): Boolean = true

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String = AppConfig.getInstance().frontDomain

    override fun getReqPath(): String = PATH

    override fun createCall(): Call<*> {
        // The host comes from getReqHost, so the request goes to the same front domain this class
        // reports.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }
}
