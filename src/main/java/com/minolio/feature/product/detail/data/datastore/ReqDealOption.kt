/*
 * Fetches the option and freebie list for a deal item. It posts the getNetJsonObject body to a
 * fixed appApi route on the apps domain and expects GetCommonData wrapping
 * DealItemOptionFrebieList. The annotation route and getReqPath repeat the same string.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqDealOption : BaseApiRequest<ReqDealOption>() {
    companion object

    interface Service {
        @POST("/appApi/getItemOptionFrebieList.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<DealItemOptionFrebieList>>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/appApi/getItemOptionFrebieList.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
