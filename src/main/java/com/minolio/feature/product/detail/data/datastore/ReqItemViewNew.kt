/*
 * Loads the main item detail from the itemView appApi route on the apps domain. It posts the
 * getNetJsonObject body and expects GetCommonData wrapping PDInfo. Service.call and createCall
 * both declare a nullable Call, so callers must handle null.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqItemViewNew : BaseApiRequest<ReqItemViewNew>() {
    companion object

    interface Service {
        @POST("/appApi/itemView.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<PDInfo>>?
    }

    /**
     * The concrete Call type is declared instead of Call<*>, which keeps PDInfo visible to
     * callers.
     */
    override fun createCall(): Call<GetCommonData<PDInfo>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/appApi/itemView.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
