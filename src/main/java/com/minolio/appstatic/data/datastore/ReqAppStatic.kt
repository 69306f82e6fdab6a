/*
 * Builds a Retrofit GET that fetches the static data as a raw ResponseBody. The host comes from
 * the static domain in AppConfig, and the path comes from StaticPaths.
 */
package com.minolio.appstatic.data.datastore

import com.minolio.base.data.datastore.ApiRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.AppConfig
import unnamed.StaticPaths

class ReqAppStatic : ApiRequest<ReqAppStatic>() {

    interface Service {
        @GET
        fun call(@Url url: String): Call<ResponseBody>
    }

    /**
     * This is read once at construction. Reassigning it changes both the URL that is called and
     * the value that getReqPath returns.
     */
    var staticPath = StaticPaths.getStaticPath()


    override fun createCall(): Call<ResponseBody> =
        retrofit(reqHost).service(Service::class.java).call(staticPath)


    override fun getReqHost(): String {
        return AppConfig.getInstance().staticDomain
    }

    override fun getReqPath(): String {
        return staticPath
    }
}
