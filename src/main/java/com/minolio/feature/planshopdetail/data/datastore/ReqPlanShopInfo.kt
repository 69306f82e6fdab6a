/*
 * Builds a POST request for plan shop info, sent to the configured front domain at front API
 * version 1. createCall creates a Retrofit Service for that host and passes the base class's
 * request body. The reply is parsed as GetFrontCommonData of PlanShopInfo.
 */
package com.minolio.feature.planshopdetail.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqPlanShopInfo : ApiRequest<ReqPlanShopInfo>() {

    override fun getReqPath(): String {
        return "/planshop/store/info.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun isPostMethod(): Boolean {
        return true
    }

    override fun createCall(): Call<GetFrontCommonData<PlanShopInfo>> {
        val api = getApiClient(getReqHost()).service(Service::class.java)
        return api.call(getRequestBody())
    }

    companion object {}

    interface Service {

        /**
         * Retrofit sends the request to this annotated path; getReqPath returns the same string
         * separately, so moving the endpoint means editing both.
         */
        @POST("/planshop/store/info.ssg")
        fun call(@Body reqBody: JsonObject?): Call<GetFrontCommonData<PlanShopInfo>>
    }
}
