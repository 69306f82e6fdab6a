/*
 * The response payload is typed as Any, so the call is made for its effect and the body is not
 * mapped to an entity.
 */
package com.torsalor.service.datastore

import com.api.abcmm.GetAiCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Same host and body as ReqTorsaLor, posting to the exposure endpoint.
 */
class ReqTorsaLorHistory: BaseApiRequest<ReqTorsaLorHistory>() {

    companion object {}

    override fun getReqHost(): String {
        return DomainConfig.getInstance().apiSsgDomain
    }

    override fun getReqPath(): String {
        return "/ai-rcmd/api/shopping-ai/floating/exposure"
    }

    override fun createCall(): Call<GetAiCommonData<Any>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This path must stay identical to the one returned by getReqPath.
         */
        @POST("/ai-rcmd/api/shopping-ai/floating/exposure")
        fun call(@Body data: JsonObject?):Call<GetAiCommonData<Any>>
    }
}
