/*
 * Posts to a corner endpoint whose full URL is only known at runtime and returns a Call typed to
 * GetCommonData<CornrItemList>. setApiUrl must run before createCall, because it fills baseUrl,
 * which serves as the host, and path, which fills the {apiUrl} placeholder.
 */
package com.minolio.base.data.datastore.trip

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.api.abcmm.GetCommonData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import java.net.MalformedURLException
import java.net.URL

class ReqFlightCornerApi : ApiRequest<GetCommonData<CornrItemList>>() {

    override fun createCall(): Call<GetCommonData<CornrItemList>> {
        return createClient(reqHost).service(Service::class.java).call(path, getRequestParam())
    }

    interface Service {
        @POST(PATH)
        fun call(@Path(value = "apiUrl", encoded = true) path: String?, @Body body: JsonObject?):Call<GetCommonData<CornrItemList>>
    }


    override fun getReqHost() = baseUrl ?: ""

    override fun getReqPath(): String {
        return PATH
    }

    fun setApiUrl(fullUrl: String?) {
        try {
            fullUrl?.let {full_url->
                URL(full_url).apply {
                    baseUrl = String.format("%s://%s", protocol, host)
                    // Inside apply, a bare path means the URL's getPath, so the qualifier is
                    // needed to write the class field.
                    this@ReqFlightCornerApi.path = path
                }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace();
        }

    }

    var baseUrl: String? = null
    var path: String? = null

    /**
     * Api 호출시 파라미터
     */
    fun getRequestParam(): JsonObject {
        return addCommonParam(JsonObject().apply {
            addProperty("cornrSetId", parameters.getString("cornrSetId"))
        })
    }

    companion object{
        const val PATH: String = "{apiUrl}"
    }
}
