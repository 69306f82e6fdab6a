/*
 * Posts a request to the apps domain, using apiUrl as the whole request path. createCall builds a
 * Retrofit service that puts apiUrl into the {fullApiUrl} template and sends netJsonObject as the
 * body. The reply is a front-common envelope around a nullable list of LiveCommerceMultiData. Set
 * apiUrl before making any call.
 */
package com.minolio.feature.nontemplate.livecommerce.data.datastore

import android.net.Uri
import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiRequestSender
import unnamed.AppConfig

class ReqLiveCommerceMulti : ApiRequestSender<ReqLiveCommerceMulti>() {

    var apiUrl = ""

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = Uri.parse(apiUrl).path ?: ""

    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<ArrayList<LiveCommerceMultiData>?>> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(apiUrl, netJsonObject)
    }

    interface Service {
        /**
         * With encoded = true, slashes in apiUrl are not escaped, so the value is inserted as
         * given.
         */
        @POST(PATH)
        fun call(
            @Path(value = "fullApiUrl", encoded = true) apiUrl: String,
            @Body jsonObject: JsonObject?
        ): Call<GetFrontCommonData<ArrayList<LiveCommerceMultiData>?>>
    }


    companion object {
        const val PATH = "{fullApiUrl}"
    }
}
