/*
 * Fetches plan shop theme items. createCall takes the API client from getApiClient for the apps
 * domain, builds Service and POSTs the body from getRequestParam, with the reply typed as
 * GetCommonData<PlanShopItemInfo>. It follows ReqPlanShopInfo but sends five more keys, among them
 * page.
 */
package com.minolio.base.data.datastore.planshopdetail

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.planshopdetail.PlanShopItemInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqPlanShopItem : ApiRequest<ReqPlanShopItem>() {

    interface Service {

        @POST("/api/planshop/datas/themeItems.ssg")
        fun call(@Body param : JsonObject?) : Call<GetCommonData<PlanShopItemInfo>>
    }

    override fun createCall(): Call<*> {
        return getApiClient(reqHost).service(Service::class.java).call(getRequestParam())
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/planshop/datas/themeItems.ssg"
    }

    fun getRequestParam() : JsonObject {
        // Each of the seven keys is added whatever mParameters returns for it, with no emptiness
        // check. Gson's addProperty writes a null value as JSON null, so the key is still present
        // in the body.
        val params = JsonObject()
        params.addProperty("siteNo", mParameters.getString("siteNo"))
        params.addProperty("dispCmptId", mParameters.getString("dispCmptId"))
        params.addProperty("cornrId", mParameters.getString("cornrId"))
        params.addProperty("themeId", mParameters.getString("themeId"))
        params.addProperty("cornrSetDivCd", mParameters.getString("cornrSetDivCd"))
        params.addProperty("repAplSiteNo", mParameters.getString("repAplSiteNo"))
        params.addProperty("page", mParameters.getString("page"))
        return addCommonParam(params)
    }

    companion object {

    }
}
