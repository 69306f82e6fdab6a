package com.api.malllayer.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.api.obsano.data.entity.GnbMallDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * The GNB's mall layer: the mall list, the family malls and the delivery widget's timetable of a
 * site (GnbMallDiData), from the front API.
 */
class ReqGnbMall : BaseApiRequest<ReqGnbMall>() {
    override fun getFrontApiVersion(): Int = 1

    override fun isFrontApi(): Boolean = true

    override fun getReqPath(): String = "/gnb/mall-layer"

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        // Same path as getReqPath().
        @POST("/gnb/mall-layer")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<GnbMallDiData>>
    }
}
