/*
 * Sends an ad log by posting the given JSON as the form field "data" to a tracking URL. The
 * constructor splits that URL into a host and a path, which the base request reads through
 * getReqHost and getReqPath. createCall then builds a client for the host and passes the path to
 * Service as its @Url.
 */
package com.evtelin.advert.data.datastore

import android.net.Uri
import com.minolio.base.data.datastore.ApiRequest
import com.evtelin.advert.data.entity.AdvertiseLogResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 광고 로그(광고 PV Log, 광고 Click Log)
 */
class ReqAdvertiseLog(adTrackingUrl: String, private val json: String) : ApiRequest<ReqAdvertiseLog>() {

    private val host: String
    private val path: String

    init {
        val uri = Uri.parse(adTrackingUrl)
        host = uri.buildUpon().path("").clearQuery().build().toString()
        path = uri.path.toString()
    }

    override fun getReqHost(): String = host
    override fun getReqPath(): String = path

    override fun createCall(): Call<AdvertiseLogResult> {
        return createClient(reqHost).service(Service::class.java).call(reqPath, json)
    }

    interface Service {

        @FormUrlEncoded
        @POST
        fun call(@Url path: String, @Field("data") data: String): Call<AdvertiseLogResult>
    }
}
