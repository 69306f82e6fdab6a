/*
 * Sends a FIDO UAF registration message, stored as JSON text in uafResponse, as the body of a POST
 * to /registration on the configured FIDO domain.
 */
package com.talmetec.fido.data

import com.api.abcmm.result.FidoApiResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqFidoRegistration : BaseApiRequest<Any>() {
    var uafResponse: String? = null

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(
                this.requestParam
        )
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/registration"
    }

    /**
     * A new parse happens on each read, so set uafResponse to JSON object text before createCall.
     */
    val requestParam: JsonObject
        get() = Gson().fromJson(uafResponse, JsonObject::class.java)

    companion object

    interface Service {
        /**
         * This path repeats getReqPath, so keep the two in step when the endpoint changes.
         */
        @POST("/registration")
        fun call(@Body body: JsonObject): Call<FidoApiResult>
    }
}
