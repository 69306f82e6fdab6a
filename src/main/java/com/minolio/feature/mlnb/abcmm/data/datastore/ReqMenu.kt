/*
 * Describes a POST to /mobile/mlnb on the front domain as front API version 3, with the response
 * wrapping MLNBDiData in GetFrontCommonData. createCall builds a Retrofit service on reqHost and
 * sends netJsonObject as the body.
 */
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
        @POST("/mobile/mlnb")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MLNBDiData>>?
    }

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    /**
     * Repeats the path given in the Service annotation.
     */
    override fun getReqPath(): String = "/mobile/mlnb"
    override fun getFrontApiVersion(): Int = 3
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<MLNBDiData>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    companion object
}
