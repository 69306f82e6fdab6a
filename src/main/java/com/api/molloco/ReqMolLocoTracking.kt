/*
 * Builds a GET request to a full URL given by the caller. The URL is stored at construction,
 * returned as the request path, and handed to Retrofit by createCall.
 */
package com.api.molloco

import com.minolio.base.data.datastore.ApiRequest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

class ReqMolLocoTracking(fullUrl: String) : ApiRequest<ReqMolLocoTracking>()  {
    val url: String

    init {
        this.url = fullUrl
    }

    override fun getReqPath(): String {
        return url.toString()
    }

    override fun getReqHost(): String {
        return ""
    }

    override fun createCall(): Call<Any>? {
        // Because reqPath is passed through @Url, Retrofit uses the constructor's absolute URL as
        // is, not a path under a base host.
        return retrofit(reqHost).service(Service :: class.java).call(reqPath)
    }

    interface Service{
        @GET
        fun call(@Url url: String): Call<Any>?
    }


}
