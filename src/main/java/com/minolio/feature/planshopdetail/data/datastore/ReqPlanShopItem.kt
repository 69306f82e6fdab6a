/*
 * Builds a POST request for plan shop items on the front domain, where the last path segment
 * depends on the cornrSetDivCd request parameter. createCall fills the {urlPath} placeholder with
 * getReqPath's result and sends the base class's request body. The reply is parsed as
 * GetFrontCommonData of PlanShopItemInfo.
 */
package com.minolio.feature.planshopdetail.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.planshopdetail.data.entity.PlanShopItemInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig

class ReqPlanShopItem : ApiRequest<ReqPlanShopItem>() {

    // Corner set "40" uses the hotel item endpoint, everything else the plain one.
    override fun getReqPath(): String {
        // A missing parameter reads as "10" and goes to plain.ssg; "40" yields
        // /planshop/store/item/hotel.ssg.
        return if (requestParams.getString("cornrSetDivCd", "10") == "40") "hotel.ssg" else "plain.ssg"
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

    override fun createCall(): Call<GetFrontCommonData<PlanShopItemInfo>> {
        val api = getApiClient(getReqHost()).service(Service::class.java)
        // The same getReqPath value both selects the segment and feeds the Retrofit path
        // parameter.
        return api.call(path = getReqPath(), reqBody = getRequestBody())
    }

    interface Service {

        @POST("/planshop/store/item/{urlPath}")
        fun call(
            @Path(value = "urlPath", encoded = true) path: String,
            @Body reqBody: JsonObject?
        ): Call<GetFrontCommonData<PlanShopItemInfo>>
    }

    companion object {
        /**
         * Same template string as the Service annotation above.
         */
        const val PATH = "/planshop/store/item/{urlPath}"
    }
}
