/*
 * Posts to the frequent-purchase data endpoint on the front domain with the body from
 * createRequestBody, and decodes a GetFrontCommonData of FrequentlyDataDiData.
 */
package com.minolio.base.data.datastore.frequently

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.data.entity.frequently.FrequentlyDataDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqFrequentlyData: ApiRequest<ReqFrequentlyData>() {
    interface Service {
        @POST("/frequent-purchase/data.ssg")
        fun call(
            // 빈값이더라도 필수 전달값
            @Body body:JsonObject?
        ): Call<GetFrontCommonData<FrequentlyDataDiData>>?
    }
    /**
     * The return type is inferred from Service.call, so createCall yields a nullable Call.
     */
    override fun createCall() = createClient(reqHost)
            .service(Service::class.java)
            .call(createRequestBody())

    companion object {

    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }
    override fun getReqPath(): String {
        return "/frequent-purchase/data.ssg"
    }

    /**
     * With isFrontApi true and isDefaultApi false, this request is marked as a version 1 front
     * API.
     */
    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun isFrontApi(): Boolean {
        return true
    }
    override fun isDefaultApi(): Boolean {
        return false
    }
}
