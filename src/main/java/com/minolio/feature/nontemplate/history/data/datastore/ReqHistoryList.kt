/*
 * Fetches search history by POSTing getNetJsonObject() to /history/list on the front domain. The
 * response has the same shape as the delete request's: a GetFrontCommonData wrapping a list of
 * HistoryItem. BaseApiRequest reads host, path and front-API version 1 from the overrides, while
 * createCall builds the call from the nested Service.
 */
package com.minolio.feature.nontemplate.history.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/*
상세기능 : 검색 기록 조회
 */
class ReqHistoryList
    : BaseApiRequest<ReqHistoryList>() {
    override fun isFrontApi() = true
    override fun getFrontApiVersion() = 1
    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()
    override fun getReqPath(): String = PATH

    override fun createCall(): Call<GetFrontCommonData<ArrayList<HistoryItem>>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        /**
         * Shares PATH with getReqPath, so changing the constant changes both at once.
         */
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<ArrayList<HistoryItem>>>?
    }

    companion object {
        const val PATH = "/history/list"
    }
}
