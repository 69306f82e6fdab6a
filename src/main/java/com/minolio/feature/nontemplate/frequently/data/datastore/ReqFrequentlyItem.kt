/*
 * Builds the POST request for the frequent-purchase item list. createCall posts getNetJsonObject
 * to the host from AppConfig, expecting GetFrontCommonData around FrequentlyItemDiData, which
 * holds ItemUnit results and a hasNext flag.
 */
package com.minolio.feature.nontemplate.frequently.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqFrequentlyItem : BaseApiRequest<ReqFrequentlyItem>() {

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 1

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/frequent-purchase/items"
    }

    override fun createCall(): Call<GetFrontCommonData<FrequentlyItemDiData>>? {
        // The host comes from getReqHost, and the path comes from the Service annotation rather
        // than from getReqPath.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST("/frequent-purchase/items")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyItemDiData>>?
    }

    companion object

}
