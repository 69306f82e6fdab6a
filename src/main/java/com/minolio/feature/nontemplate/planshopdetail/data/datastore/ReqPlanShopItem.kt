/*
 * Requests plan shop items from the front domain, choosing between two endpoints by a request
 * parameter. createCall passes reqPath into the {urlPath} placeholder of PATH, so the posted URL
 * always follows getReqPath.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqPlanShopItem : BaseApiRequest<ReqPlanShopItem>() {
    interface Service {
        @POST(PATH)
        fun call(@Path(value = "urlPath", encoded = true) urlPath: String, @Body body: JsonObject?): Call<GetFrontCommonData<PlanShopItemInfo>>
    }

    override fun createCall(): Call<GetFrontCommonData<PlanShopItemInfo>> {
        // reqPath is sent as an encoded path, so it goes into the URL unescaped. For example,
        // cornrSetDivCd "40" posts to /planshop/store/item/hotel, and a missing cornrSetDivCd
        // falls back to "10", which gives plain.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(reqPath, netJsonObject)
    }

    override fun getFrontApiVersion(): Int = 1
    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()

    // Corner set type "40" uses the hotel item endpoint, everything else the plain one
    override fun getReqPath(): String = if (mParameters.getString("cornrSetDivCd", "10") == "40") {
        "hotel"
    } else {
        "plain"
    }
    override fun isFrontApi(): Boolean = true

    companion object {
        const val PATH = "/planshop/store/item/{urlPath}"
    }
}
