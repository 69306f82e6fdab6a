/*
 * Requests top-keyword autocomplete results from the fixed /auto/topkeyword endpoint. The host
 * comes from the base class and the query string from the inherited String parameters, and
 * Retrofit parses the response into AutoSearchEngineResult.
 */
package com.minolio.feature.search.home.autocomplete.data.datastore

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 자동완성 API
 */
class ReqAutoTopKeyword : BaseAutoRequest<ReqAutoTopKeyword>() {

    companion object

    /**
     * Api Service
     *
     * ```
     * GET https://{search domain}/auto/topkeyword
     * ```
     */
    interface Service {

        @GET("/auto/topkeyword")
        fun call(
            @QueryMap queries: Map<String, String>
        ): Call<AutoSearchEngineResult>
    }

    /**
     * Builds a new Call on each invocation, using the parameters current at that moment.
     */
    override fun createCall(): Call<AutoSearchEngineResult> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(buildQueryMap())
    }

    override fun getReqPath(): String = "/auto/topkeyword"
}
