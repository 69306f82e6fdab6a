/*
 * Builds a Retrofit GET request for a paged event list on the front domain, answered as
 * GetFrontCommonData wrapping an EventPage. createCall copies six values from the inherited
 * parameters into a query map. It then builds the Service proxy through buildSsgNetApi for the
 * getReqHost host and returns the Call without running it. Those parameters must be set before
 * createCall runs.
 */
package com.minolio.feature.nontemplate.event.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.event.data.entity.EventPage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqEventList : BaseApiRequest<ReqEventList>() {
    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath(): String = "/event/index/event-list"

    override fun getFrontApiVersion(): Int = 2

    override fun isFrontApi(): Boolean = true

    fun getRequestParam(): Map<String, String> {
        val queries = HashMap<String, String>()
        queries["siteNo"] = parameters.getString("siteNo")
        queries["dvicDivCd"] = parameters.getString("dvicDivCd")
        queries["nevntTypeCds"] = parameters.getString("nevntTypeCds")
        queries["nevntTypeDtlCds"] = parameters.getString("nevntTypeDtlCds")
        queries["pageNo"] = parameters.getString("pageNo")
        queries["pageSize"] = parameters.getString("pageSize")

        return queries
    }

    interface Service {
        @GET("/event/index/event-list")
        fun call(@QueryMap queries: Map<String, String>): Call<GetFrontCommonData<EventPage>>
    }

    override fun createCall(): Call<GetFrontCommonData<EventPage>> = buildSsgNetApi(getReqHost()).service(Service::class.java).call(getRequestParam())

    companion object
}
