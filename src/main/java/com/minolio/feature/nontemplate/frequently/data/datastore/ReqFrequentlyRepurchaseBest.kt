/*
 * Builds the POST request for the repurchase-best list in the bottom corner. createCall sends
 * getNetJsonObject to the front domain through the nested Service, and the result is read as
 * GetFrontCommonData around FrequentlyBestDiData.
 */
package com.minolio.feature.nontemplate.frequently.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqFrequentlyRepurchaseBest : BaseApiRequest<ReqFrequentlyRepurchaseBest>() {

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 1

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        // Duplicated in the @POST annotation on Service.call, so a path change has to update both
        // strings.
        return "/frequent-purchase/bottom-corner/repurchase-best"
    }

    override fun createCall(): Call<GetFrontCommonData<FrequentlyBestDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST("/frequent-purchase/bottom-corner/repurchase-best")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyBestDiData>>?
    }

    companion object

}
