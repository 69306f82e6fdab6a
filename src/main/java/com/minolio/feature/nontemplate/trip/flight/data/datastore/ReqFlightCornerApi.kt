/*
 * Builds a POST request for a corner's item list against a URL supplied at runtime. setApiUrl must
 * run before createCall. It splits the URL into a host, which is the base of the network API, and
 * a path, which is substituted into the "{apiUrl}" placeholder of the Service endpoint. The body
 * carries cornrSetId plus the common parameters.
 */
package com.minolio.feature.nontemplate.trip.flight.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.abcmm.data.entity.CornrItemList
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest

class ReqFlightCornerApi : BaseApiRequest<GetCommonData<CornrItemList>>() {

    private var host: String? = null
    private var path: String? = null

    // Splits the full URL into "protocol://host[:port]" and the path part.
    fun setApiUrl(fullUrl: String?) {
        if (fullUrl != null) {
            try {
                val urlInfo = URL(fullUrl)
                // Protocol, host name and any port are kept. The path excludes the query string.
                host = String.format("%s://%s", urlInfo.protocol, urlInfo.authority)
                path = urlInfo.path
            } catch (e: MalformedURLException) {
                // On a malformed URL, host and path keep their earlier values, which are null at
                // first.
                e.printStackTrace()
            }
        }
    }

    override fun createCall(): Call<GetCommonData<CornrItemList>> {
        // The path is passed as an encoded path value, so its slashes are not escaped.
        return buildSsgNetApi(reqHost).let { api ->
            api.service(Service::class.java).call(path, requestParam)
        }
    }

    /**
     * Without a successful setApiUrl the host is an empty string.
     */
    override fun getReqHost(): String = host ?: ""

    override fun getReqPath(): String = PATH

    private val requestParam: JsonObject
        private get() {
            return addCommonParam(JsonObject().apply {
                // cornrSetId is read from the parameters given to this request.
                addProperty("cornrSetId", mParameters.getString("cornrSetId"))
            })
        }

    interface Service {
        @POST(PATH)
        fun call(
            @Path(value = "apiUrl", encoded = true)
            url: String?,
            @Body param: JsonObject?
        ): Call<GetCommonData<CornrItemList>>
    }

    companion object {
        /**
         * Only a placeholder: the real path comes from setApiUrl at call time.
         */
        const val PATH = "{apiUrl}"
    }

}
