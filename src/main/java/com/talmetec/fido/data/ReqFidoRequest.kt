/*
 * Forwards caller-supplied JSON text from requestData as the body of a POST to /request on the
 * configured FIDO domain.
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

class ReqFidoRequest : BaseApiRequest<Any>() {
    /**
     * This must be JSON object text by the time createCall reads requestParam.
     */
    var requestData: String? = null

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(this.requestParam)
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/request"
    }

    /**
     * This is parsed by a new Gson instance on every access. The result is not cached.
     */
    val requestParam: JsonObject
        get() = Gson().fromJson(requestData, JsonObject::class.java)

    companion object

    interface Service {
        @POST("/request")
        fun call(@Body body: JsonObject): Call<FidoApiResult>
    }

}
