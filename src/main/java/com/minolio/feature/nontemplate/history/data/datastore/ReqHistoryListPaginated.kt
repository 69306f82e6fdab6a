/*
 * Fetches one page of search history by POSTing getNetJsonObject() to /history/paginate on the
 * front domain. Unlike the list request, the response wraps a HistoryPaginatedData, which carries
 * hasNext and that page's items. The overrides feed BaseApiRequest, and createCall builds the call
 * from the nested Service.
 */
package com.minolio.feature.nontemplate.history.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.history.data.entity.HistoryPaginatedData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/*
상세기능 :검색 기록 페이징 조회
 */
class ReqHistoryListPaginated
    : BaseApiRequest<ReqHistoryListPaginated>() {
    override fun isFrontApi() = true
    override fun getFrontApiVersion() = 1
    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()
    override fun getReqPath(): String = PATH

    // createCall returns Service.call's result unchanged, so the two return types must stay
    // identical.
    override fun createCall(): Call<GetFrontCommonData<HistoryPaginatedData>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<HistoryPaginatedData>>?
    }

    companion object {
        const val PATH = "/history/paginate"
    }
}
