/*
 * Fetches the total item count for a filter detail selection by POSTing a JSON body to
 * api/itemCount on the search domain from AppConfig. The reply is read as GetCommonData wrapping
 * FilterDetailItemCountDiData.
 */
package com.minolio.feature.filter.detail.abcmm.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqFilterDetailItemCount : BaseApiRequest<ReqFilterDetailItemCount>() {

    companion object {}

    override fun getReqHost(): String {
        return AppConfig.getInstance().searchDomain
    }

    override fun getReqPath(): String = "api/itemCount"


    override fun createCall(): Call<GetCommonData<FilterDetailItemCountDiData>> {
        return buildSsgNetApi(reqHost).service(Service::class.java)
            .call(netJsonObject)
    }

    interface Service {
        @POST("api/itemCount")
        fun call(@Body body: JsonObject?): Call<GetCommonData<FilterDetailItemCountDiData>>
    }
}
