/*
 * Fetches the event main data with a GET to the front domain, passing site and device values as
 * query parameters and decoding a GetFrontCommonData of EventMain.
 */
package com.minolio.base.data.datastore.base.event

import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.data.entity.common.event.EventMain
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.AppConfig

class ReqEventMain: ApiRequest<ReqEventMain>() {

    interface Service {
        @GET("/event/index/main")
        fun call(
            @QueryMap queries: Map<String, String>
        ): Call<GetFrontCommonData<EventMain>>
    }

    override fun createCall(): Call<GetFrontCommonData<EventMain>> =
        createClient(reqHost)
            .service(Service::class.java)
            .call(buildEventMainQueries())

    /**
     * Only siteNo and dvicDivCd are sent; because the Service takes the whole map, a new query
     * needs only a new key here.
     */
    fun buildEventMainQueries(): Map<String, String> {
        val queries = hashMapOf<String, String>()

        // 쿼리 파라메터 설정
        queries["siteNo"] = parameters.getString("siteNo")
        queries["dvicDivCd"] = parameters.getString("dvicDivCd")
        return queries
    }

    companion object {
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        // Matches the @GET path; keep the two equal if the route changes.
        return "/event/index/main"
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
