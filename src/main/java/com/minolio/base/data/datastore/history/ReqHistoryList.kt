/*
 * Builds a signed-in POST that fetches history as one unpaged list. createCall sends requestBody
 * as JSON to PATH on the front domain, and the reply is read as GetFrontCommonData around an
 * ArrayList of HistoryItem.
 */
package com.minolio.base.data.datastore.history

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqHistoryList : ApiRequest<ReqHistoryList>() {
    companion object {
        const val PATH = "/history/historyList"
    }

    override fun requiresLogin(): Boolean = true

    override fun getReqHost(): String = AppConfig.getInstance().frontDomain

    override fun getFrontApiVersion(): Int = 1

    override fun getReqPath(): String = PATH

    /**
     * PATH also appears in the Service annotation, so getReqPath and the real endpoint stay in
     * step through that single constant.
     */
    override fun createCall(): Call<GetFrontCommonData<ArrayList<HistoryItem>>>? =
        retrofit(getReqHost()).service(Service::class.java).call(requestBody)

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<ArrayList<HistoryItem>>>?
    }
}
