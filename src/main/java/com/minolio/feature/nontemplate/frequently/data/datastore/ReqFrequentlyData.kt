/*
 * Builds the POST request for frequent-purchase setup data: categories plus shipping and sorting
 * options. createCall binds the nested Service to the getReqHost host and posts getNetJsonObject
 * as the body, expecting GetFrontCommonData around FrequentlyDataDiData.
 */
package com.minolio.feature.nontemplate.frequently.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqFrequentlyData : BaseApiRequest<ReqFrequentlyData>() {

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 1

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        // Matches the @POST path on Service.call, which the call actually uses, so change both
        // together.
        return "/frequent-purchase/data"
    }

    override fun createCall(): Call<GetFrontCommonData<FrequentlyDataDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST("/frequent-purchase/data")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyDataDiData>>?
    }

    companion object

}
