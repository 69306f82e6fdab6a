/*
 * Deletes search history by POSTing getNetJsonObject() to /history/delete on the front domain,
 * expecting a GetFrontCommonData that wraps a list of HistoryItem. The overrides give
 * BaseApiRequest its host, path and front-API settings, and createCall builds the call from the
 * nested Service interface.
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
상세기능 : 검색 기록 삭제
 */
class ReqHistoryDelete
    : BaseApiRequest<ReqHistoryDelete>() {
    override fun isFrontApi() = true
    override fun getFrontApiVersion() = 1
    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()
    override fun getReqPath(): String = PATH

    override fun createCall(): Call<GetFrontCommonData<ArrayList<HistoryItem>>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        /**
         * Uses the same PATH constant as getReqPath, so the two paths stay in step.
         */
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<ArrayList<HistoryItem>>>?
    }

    companion object {
        const val PATH = "/history/delete"
    }
}
