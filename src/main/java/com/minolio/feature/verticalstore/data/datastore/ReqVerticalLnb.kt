/*
 * Sends a POST with a JSON body and expects a GetCommonData<VerticalLnbDiData> reply. createCall
 * builds the service through buildSsgNetApi for the apps domain host, then posts
 * getNetJsonObject() as the body.
 */
package com.minolio.feature.verticalstore.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqVerticalLnb : BaseApiRequest<ReqVerticalLnb>() {
    companion object {
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/comm/mlnb/datas"
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        /**
         * This path repeats getReqPath, so the two must be changed together.
         */
        @POST("/api/comm/mlnb/datas")
        fun call(@Body body: JsonObject?): Call<GetCommonData<VerticalLnbDiData>>
    }
}
