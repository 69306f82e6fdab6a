/*
 * Fetches one page of the event list with a GET to the front domain, passing filter and paging
 * values as query parameters. createCall builds the map from the request's parameters and hands it
 * to Service.call, which decodes a GetFrontCommonData of EventPage.
 */
package com.minolio.base.data.datastore.base.event

import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.data.entity.common.event.EventPage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.AppConfig

class ReqEventList: ApiRequest<ReqEventList>() {

    interface Service {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in frontDomain.
         */
        @GET("/event/index/event-list")
        fun call(
            @QueryMap queries: Map<String, String>
        ): Call<GetFrontCommonData<EventPage>>
    }

    override fun createCall(): Call<GetFrontCommonData<EventPage>> =
        createClient(reqHost)
            .service(Service::class.java)
            .call(buildEventListQueries())


    /**
     * Copies six parameters by fixed key; a HashMap keeps no set order, so the order of the query
     * string may vary.
     */
    fun buildEventListQueries(): Map<String, String> {
        val queries = hashMapOf<String, String>()

        // 쿼리 파라메터 설정
        queries["siteNo"] = parameters.getString("siteNo")
        queries["dvicDivCd"] = parameters.getString("dvicDivCd")
        queries["nevntTypeCds"] = parameters.getString("nevntTypeCds")
        queries["nevntTypeDtlCds"] = parameters.getString("nevntTypeDtlCds")
        queries["pageNo"] = parameters.getString("pageNo")
        queries["pageSize"] = parameters.getString("pageSize")
        return queries
    }

    companion object {
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/event/index/event-list"
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun isDefaultApi(): Boolean {
        return false
    }

}
