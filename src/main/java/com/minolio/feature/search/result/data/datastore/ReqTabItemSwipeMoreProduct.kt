/*
 * Builds a POST request for more swipe-tab products. The call goes to the search domain host,
 * takes its whole path from apiUrl, and reads the reply as GetCommonData wrapping
 * TabItemSwipeMoreProductDiData.
 */
package com.minolio.feature.search.result.data.datastore

import com.google.gson.JsonObject
import unnamed.AppConfig as ServerConfig
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.search.result.data.entity.unit.tabitemswipemore.TabItemSwipeMoreProductDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ReqTabItemSwipeMoreProduct : BaseRequest<ReqTabItemSwipeMoreProduct>() {
    interface Service {
        /**
         * With encoded = true, apiUrl is placed in the path as given, so its slashes are not
         * escaped.
         */
        @POST("{fullUrl}")
        fun call(@Path(value = "fullUrl", encoded = true) path: String, @Body body: JsonObject?): Call<GetCommonData<TabItemSwipeMoreProductDiData>>
    }

    /**
     * Set this before createCall, because both the call path and getReqPath read it.
     */
    var apiUrl: String = ""

    override fun createCall(): Call<GetCommonData<TabItemSwipeMoreProductDiData>> {
        return createRetrofit(reqHost).service(Service::class.java).call(apiUrl, buildBody())
    }

    override fun getReqPath(): String {
        return apiUrl
    }

    override fun getReqHost(): String {
        return ServerConfig.getInstance().searchDomain
    }

    companion object
}
