/*
 * Fetches plan shop info. createCall takes the API client from getApiClient for the apps domain,
 * builds Service from it and POSTs the JSON body from getRequestParam, with the reply typed as
 * GetCommonData<PlanShopInfo>. The body holds siteNo and dispCmptId from mParameters and is then
 * passed through addCommonParam.
 */
package com.minolio.base.data.datastore.planshopdetail

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqPlanShopInfo : ApiRequest<ReqPlanShopInfo>() {

    interface Service {

        @POST("/api/planshop/datas/info.ssg")
        fun call(@Body param : JsonObject?) : Call<GetCommonData<PlanShopInfo>>
    }

    override fun createCall(): Call<*> {
        return getApiClient(reqHost).service(Service::class.java).call(getRequestParam())
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/planshop/datas/info.ssg"
    }

    fun getRequestParam() : JsonObject {
        val params = JsonObject()
        params.addProperty("siteNo", mParameters.getString("siteNo"))
        params.addProperty("dispCmptId", mParameters.getString("dispCmptId"))
        return addCommonParam(params)
    }

    companion object {

    }
}
