/*
 * Requests shortcut autocomplete results from the fixed /auto/shortcut endpoint on the auto-search
 * host. The query map comes from the inherited parameters, and Retrofit parses the response into
 * AutoSearchEngineResult.
 */
package com.minolio.feature.search.home.autocomplete.data.datastore

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

class ReqAutoShortcut : BaseAutoRequest<ReqAutoShortcut>() {

    companion object

    /**
     * Api Service
     *
     * ```
     * GET https://{search domain}/auto/shortcut
     * ```
     */
    interface Service {

        @GET("/auto/shortcut")
        fun call(
            @QueryMap queries: Map<String, String>
        ): Call<AutoSearchEngineResult>
    }

    /**
     * Each call creates a new Retrofit service and Call from the parameters present at that
     * moment.
     */
    override fun createCall(): Call<AutoSearchEngineResult> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(buildQueryMap())
    }

    override fun getReqPath(): String = "/auto/shortcut"
}
