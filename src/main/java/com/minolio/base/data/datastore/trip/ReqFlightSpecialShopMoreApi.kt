/*
 * Uses the same runtime-URL scheme as the corner request, but the Call is typed to
 * GetCommonData<TripMainItem> and the body carries dataType, cornrId and page. setApiUrl fills
 * baseUrl and path, which getReqHost and the {apiUrl} placeholder read, so it has to run before
 * createCall.
 */
package com.minolio.base.data.datastore.trip

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.trip.TripMainItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import java.net.MalformedURLException
import java.net.URL

class ReqFlightSpecialShopMoreApi: ApiRequest<GetCommonData<TripMainItem>>(){
    override fun createCall(): Call<GetCommonData<TripMainItem>> {
        return createClient(reqHost)
                .service(Service::class.java)
                .call(path, getRequestParam())
    }

    companion object{
        const val PATH: String = "{apiUrl}"
    }
    interface Service {
        /**
         * With encoded = true, path is inserted as given, so its slashes reach the URL instead of
         * becoming %2F.
         */
        @POST(PATH)
        fun call(@Path(value = "apiUrl", encoded = true) path: String?, @Body body: JsonObject?):Call<GetCommonData<TripMainItem>>
    }

    override fun getReqHost() = baseUrl ?: ""

    override fun getReqPath(): String {
        return PATH
    }

    fun setApiUrl(fullUrl: String?) {
        // A malformed URL only prints the stack trace, and baseUrl and path keep their earlier
        // values. A null fullUrl changes nothing.
        try {
            fullUrl?.let {full_url->
                URL(full_url).apply {
                    baseUrl = String.format("%s://%s", protocol, host)
                    this@ReqFlightSpecialShopMoreApi.path = path
                }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace();
        }

    }

    var baseUrl: String? = null
    var path: String? = null

    fun getRequestParam(): JsonObject {
        return addCommonParam(JsonObject().apply {
            addProperty("dataType", parameters.getString("dataType"))
            addProperty("cornrId", parameters.getString("cornrId"))
            // Each value is copied from parameters under the same key name before addCommonParam
            // adds the shared fields.
            addProperty("page", parameters.getString("page"))
        })
    }
}
