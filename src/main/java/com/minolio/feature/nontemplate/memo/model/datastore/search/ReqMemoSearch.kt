/*
 * Defines the POST request for memo search against the front host's PATH. BaseApiRequest reads the
 * version, host and path from its overrides, and createCall posts netJsonObject through a Retrofit
 * Service.
 */
package com.minolio.feature.nontemplate.memo.model.datastore.search

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqMemoSearch : BaseApiRequest<ReqMemoSearch>() {

    companion object {
        const val PATH = "search/note"
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MemoSearchData>>
    }

    override fun createCall(): Call<GetFrontCommonData<MemoSearchData>> {
        // A Service is built for reqHost on each call, and the Call's response parses into
        // GetFrontCommonData of MemoSearchData.
        val service: Service = buildSsgNetApi(reqHost).service(Service::class.java)
        return service.call(netJsonObject)
    }
}
