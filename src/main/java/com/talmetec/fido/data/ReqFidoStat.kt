/*
 * Asks the FIDO domain's /getFidoStat endpoint for status, with a body built only from
 * addCommonParam and no caller-set fields.
 */
package com.talmetec.fido.data

import com.api.abcmm.result.FidoApiResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqFidoStat : BaseApiRequest<Any>() {
    override fun createCall(): Call<*> {
        // Unlike the other FIDO requests, this call needs no field to be set before it is created.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(this.requestParam)
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().fidoDomain
    }

    override fun getReqPath(): String {
        return "/getFidoStat"
    }

    // Only the common parameters are sent
    private val requestParam: JsonObject
        get() = addCommonParam(null)

    companion object

    interface Service {
        /**
         * This path matches getReqPath, so change both together.
         */
        @POST("/getFidoStat")
        fun call(@Body body: JsonObject): Call<FidoApiResult>
    }
}
