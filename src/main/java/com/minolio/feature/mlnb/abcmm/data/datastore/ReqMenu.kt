package com.minolio.feature.mlnb.abcmm.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqMenu : BaseApiRequest<ReqMenu>() {

    interface Service {
        /**
         * Must stay equal to reqPath.
         */
        @POST("/mobile/mlnb")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MLNBDiData>>?
    }

    override val reqHost: String get() = DomainConfig.getInstance().frontDomain

    override val reqPath: String get() = "/mobile/mlnb"
    override val frontApiVersion: Int get() = 3
    override val isFrontApi: Boolean get() = true

    override fun createCall(): Call<GetFrontCommonData<MLNBDiData>>? {
        // Sends the base request's netJsonObject as the POST body to the front domain.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    companion object
}
