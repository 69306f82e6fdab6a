/*
 * Defines a POST request for item unit data, whose response is expected as GetCommonData wrapping
 * ItemUnitData. The host comes from the app config's apps domain and the path is a fixed constant.
 * createCall builds a Retrofit service for that host and posts the request's JSON body.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.ItemUnitData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqItemUnit : BaseApiRequest<ReqItemUnit>() {
    companion object {
        const val PATH = "/appApi/util/itemUnit/data.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun createCall(): Call<GetCommonData<ItemUnitData>>? {

        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject): Call<GetCommonData<ItemUnitData>>?
    }
}
