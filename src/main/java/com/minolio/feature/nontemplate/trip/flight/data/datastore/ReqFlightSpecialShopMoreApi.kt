/*
 * Builds a POST request for one more page of a special shop corner, against a URL supplied at
 * runtime. setApiUrl must be called first. It stores the URL's host as the base of the network API
 * and its path, which fills the "{apiUrl}" placeholder of the Service endpoint. The body sends
 * dataType, cornrId and page from the request parameters, merged with the common parameters.
 */
package com.minolio.feature.nontemplate.trip.flight.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest

class ReqFlightSpecialShopMoreApi : BaseApiRequest<GetCommonData<TripSpecialPlanShopMoreDiData>>() {

    private var host: String? = null
    private var path: String? = null

    // Splits the full URL into "protocol://host[:port]" and the path part.
    fun setApiUrl(fullUrl: String?) {
        if (fullUrl != null) {
            try {
                val urlInfo = URL(fullUrl)
                // The protocol, host name and any port are kept. The path excludes the query string.
                host = String.format("%s://%s", urlInfo.protocol, urlInfo.authority)
                path = urlInfo.path
            } catch (e: MalformedURLException) {
                // A malformed URL leaves host and path unchanged, which means null if nothing was
                // set before.
                e.printStackTrace()
            }
        }
    }

    override fun createCall(): Call<GetCommonData<TripSpecialPlanShopMoreDiData>> {
        // The stored path is sent as an encoded path segment, so it is inserted without escaping
        // its slashes.
        return buildSsgNetApi(reqHost).let { api ->
            api.service(Service::class.java).call(path, requestParam)
        }
    }

    /**
     * Returns an empty string until a valid URL has been set.
     */
    override fun getReqHost(): String = host ?: ""

    override fun getReqPath(): String = PATH

    private val requestParam: JsonObject
        private get() {
            return addCommonParam(JsonObject().apply {
                addProperty("dataType", mParameters.getString("dataType"))
                addProperty("cornrId", mParameters.getString("cornrId"))
                // page is sent as a string taken from the parameters, so the caller chooses which
                // page is fetched.
                addProperty("page", mParameters.getString("page"))
            })
        }

    interface Service {
        @POST(PATH)
        fun call(
            @Path(value = "apiUrl", encoded = true)
            url: String?,
            @Body param: JsonObject?
        ): Call<GetCommonData<TripSpecialPlanShopMoreDiData>>
    }

    companion object {
        /**
         * The endpoint is fully replaced by the path from setApiUrl.
         */
        const val PATH = "{apiUrl}"
    }

}
