/*
 * Wraps one absolute URL as a POST request: the constructor splits it once, and createCall builds
 * a client on the base and posts the inherited netJsonObject body to the path, expecting a
 * HomeTvVideo payload.
 */
package com.minolio.base.data.datastore.variabletemplate

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.template.HomeTvVideo
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Splits a full URL into scheme plus host and port, used as the client base, and a path with its
 * query sent per call.
 */
class ReqHomeTvVideo(url: String) : ApiRequest<ReqHomeTvVideo>() {
    val url = url
    private var host: String? = null
    private var path: String? = null

    init {
        try {
            val reqUrl = URL(url)
            host = String.format("%s://%s", reqUrl.protocol, reqUrl.authority)
            path = reqUrl.file
        } catch (e: Exception) {
            // On a malformed URL both stay null, so the getters return empty strings.
            e.printStackTrace()
        }
    }

    override fun getReqHost(): String {
        return host ?: ""
    }

    override fun getReqPath(): String {
        return path ?: ""
    }

    override fun createCall(): Call<*> {
        val service = getClient(reqHost).service(Service::class.java)
        return service.call(reqPath, netJsonObject)
    }

    interface Service {
        @POST
        fun call(@Url url: String, @Body body: JsonObject): Call<GetCommonData<HomeTvVideo>>
    }
}
