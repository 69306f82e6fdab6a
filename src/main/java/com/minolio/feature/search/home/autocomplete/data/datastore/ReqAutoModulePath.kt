/*
 * Requests autocomplete results from /auto/{path}. The path segment comes from the mutable path
 * field and the query from the inherited parameters, both read only when createCall runs. Retrofit
 * parses the body into AutoSearchEngineResult.
 */
package com.minolio.feature.search.home.autocomplete.data.datastore

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 자동완성 API
 */
class ReqAutoModulePath : BaseAutoRequest<ReqAutoModulePath>() {

    companion object

    /**
     * Api Service
     *
     * ```
     * GET https://{search domain}/auto/{path}
     * ```
     */
    interface Service {

        @GET("/auto/{path}")
        fun call(
            @Path("path") url: String,
            @QueryMap queries: Map<String, String>
        ): Call<AutoSearchEngineResult>
    }

    /**
     * This is read when createCall builds the Call, so assign it before that call.
     */
    var path: String = ""

    override fun createCall(): Call<AutoSearchEngineResult> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(path, buildQueryMap())
    }

    /**
     * Returns the template with the placeholder unfilled, not the path that is actually sent.
     */
    override fun getReqPath(): String = "/auto/{path}"
}
