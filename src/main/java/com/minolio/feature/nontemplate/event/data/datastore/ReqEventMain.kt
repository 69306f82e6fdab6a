/*
 * Builds a Retrofit GET request for the event main data on the front domain, answered as
 * GetFrontCommonData wrapping EventMain. createCall copies siteNo and dvicDivCd from the inherited
 * parameters into a query map. It returns the Call from the Service proxy that buildSsgNetApi
 * builds, without running it.
 */
package com.minolio.feature.nontemplate.event.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.event.data.entity.EventMain
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqEventMain : BaseApiRequest<ReqEventMain>() {
    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath(): String = "/event/index/main"

    override fun getFrontApiVersion(): Int = 2

    override fun isFrontApi(): Boolean = true

    private fun getRequestParam(): Map<String, String> {
        val queries = HashMap<String, String>()
        queries["siteNo"] = parameters.getString("siteNo")
        queries["dvicDivCd"] = parameters.getString("dvicDivCd")

        return queries
    }

    interface Service {
        @GET("/event/index/main")
        fun call(@QueryMap queries: Map<String, String>): Call<GetFrontCommonData<EventMain>>
    }

    override fun createCall(): Call<GetFrontCommonData<EventMain>> = buildSsgNetApi(getReqHost()).service(Service::class.java).call(getRequestParam())

    companion object
}
