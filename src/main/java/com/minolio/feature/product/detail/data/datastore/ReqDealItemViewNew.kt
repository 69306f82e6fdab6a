/*
 * Requests the deal item view from a fixed appApi route on the apps domain. The body is the JSON
 * from getNetJsonObject, and the response is expected as GetCommonData wrapping DealInfo. The
 * route string appears in both the annotation and getReqPath, so the two must be kept identical.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqDealItemViewNew : BaseApiRequest<ReqDealItemViewNew>() {
    companion object

    interface Service {
        @POST("/appApi/dealItemView.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<DealInfo>>
    }

    /**
     * The return type is declared as Call<*>, so the DealInfo payload type is not visible to
     * callers through this method.
     */
    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/appApi/dealItemView.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
