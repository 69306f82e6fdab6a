/*
 * Fetches the item market collection list from a fixed appApi route on the apps domain. It posts
 * the getNetJsonObject body and expects GetCommonData wrapping GetItemMarket. The annotation route
 * and getReqPath carry the same string and must be kept equal.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqItemMarket : BaseApiRequest<ReqItemMarket>() {
    companion object

    interface Service {
        @POST("/appApi/ajaxItemSsgColectList.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<GetItemMarket>>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/appApi/ajaxItemSsgColectList.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
