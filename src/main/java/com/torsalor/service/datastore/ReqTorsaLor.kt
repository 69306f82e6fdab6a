/*
 * Builds a Retrofit call that POSTs the request's netJsonObject as the JSON body to the floating
 * path on the apiSsgDomain host. The response is parsed into GetAiCommonData wrapping
 * TorsaLorDiData.
 */
package com.torsalor.service.datastore

import com.torsalor.service.entity.TorsaLorDiData
import com.api.abcmm.GetAiCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTorsaLor: BaseApiRequest<ReqTorsaLor>() {

    companion object {}

    override fun getReqHost(): String {
        return DomainConfig.getInstance().apiSsgDomain
    }

    override fun getReqPath(): String {
        return "/ai-rcmd/api/shopping-ai/floating"
    }

    override fun createCall(): Call<GetAiCommonData<TorsaLorDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This path repeats getReqPath, so both must change together.
         */
        @POST("/ai-rcmd/api/shopping-ai/floating")
        fun call(@Body data: JsonObject?):Call<GetAiCommonData<TorsaLorDiData>>
    }
}
