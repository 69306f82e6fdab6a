/*
 * Builds a POST request from a full URL given to setUrl, which splits it into a
 * scheme-and-authority host and the rest of the URL. createCall uses the host as the base and
 * sends the rest as a dynamic @Url. If parsing fails, both parts become null and the getters
 * return empty strings.
 */
package com.minolio.feature.template.data.datastore.unit.tvonairvideo

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureDiData
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.BaseApiRequest

class ReqTTvOnAirVideoFuture : BaseApiRequest<ReqTTvOnAirVideoFuture>() {
    private var url: String = ""
    var host: String? = null
    var path: String? = null

    interface Service {
        @POST
        fun call(
            @Url url: String,
            @Body jsonObject: JsonObject
        ): Call<GetFrontCommonData<TTvOnAirVideoFutureDiData>>
    }

    override fun getReqHost() = host ?: ""

    override fun getReqPath() = path ?: ""

    override fun isFrontApi() = true

    override public fun createCall() = buildSsgNetApi(getReqHost())
        .service(Service::class.java).call(getReqPath(), getNetJsonObject())

    fun setUrl(apiUrl: String?) {
        url = apiUrl ?: ""
        try {
            val urlObj = URL(url)
            host = String.format("%s://%s", urlObj.protocol, urlObj.authority)
            path = urlObj.file
        } catch (e: Exception) {
            host = null
            path = null
        }
    }
}
