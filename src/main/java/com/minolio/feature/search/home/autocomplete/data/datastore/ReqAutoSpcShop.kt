/*
 * Requests autocomplete results from the fixed /auto/spcshop endpoint on the auto-search host. It
 * sends only the String parameters as the query and parses the response into
 * AutoSearchEngineResult.
 */
package com.minolio.feature.search.home.autocomplete.data.datastore

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

class ReqAutoSpcShop : BaseAutoRequest<ReqAutoSpcShop>() {

    companion object

    /**
     * Api Service
     *
     * ```
     * GET https://{search domain}/auto/spcshop
     * ```
     */
    interface Service {

        @GET("/auto/spcshop")
        fun call(@QueryMap queries: Map<String, String>): Call<AutoSearchEngineResult>
    }

    /**
     * The query map is rebuilt on each call, so parameters changed before this point are included.
     */
    override fun createCall(): Call<AutoSearchEngineResult> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(buildQueryMap())
    }

    override fun getReqPath(): String = "/auto/spcshop"
}
