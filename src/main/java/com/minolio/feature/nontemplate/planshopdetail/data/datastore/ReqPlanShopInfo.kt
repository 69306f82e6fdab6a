/*
 * Requests plan shop store info from the front domain. createCall builds the Retrofit Service
 * against reqHost and posts the request's JSON body. The result is a call whose response wraps
 * PlanShopInfo in GetFrontCommonData.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqPlanShopInfo : BaseApiRequest<ReqPlanShopInfo>() {
    interface Service {
        @POST("/planshop/store/info")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<PlanShopInfo>>
    }

    override fun createCall(): Call<GetFrontCommonData<PlanShopInfo>> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    override fun getFrontApiVersion(): Int = 2
    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()
    override fun getReqPath(): String = "/planshop/store/info"
    override fun isFrontApi(): Boolean = true

    companion object
}
