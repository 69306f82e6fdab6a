/*
 * Posts an advertising log to a tracking URL: init splits that URL into a host and a path, and
 * createCall sends the JSON string as the form field named data to that path on a client built for
 * that host.
 */
package com.talmetec.advert.data.datastore

import android.net.Uri
import com.api.abcmm.result.AdvertiseLogResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.BaseApiRequest

class ReqAdvertiseLog(adTrackingUrl: String, json: String) :
    BaseApiRequest<ReqAdvertiseLog>() {

    val jsonBody: String = json

    interface Service {
        @FormUrlEncoded
        @POST
        fun call(
            @Url path: String,
            @Field("data") data: String
        ): Call<AdvertiseLogResult>
    }

    /**
     * Reads host and path, which init has already set by the time any method is called on the
     * finished object.
     */
    override fun createCall(): Call<AdvertiseLogResult> =
        buildSsgNetApi(host)
            .service(Service::class.java)
            .call(path, jsonBody)

    private val host: String
    private val path: String

    override fun getReqHost() : String {
        return host
    }

    override fun getReqPath() : String {
        return path
    }

    init {
        val adTrackingUri: Uri = Uri.parse(adTrackingUrl)

        // Scheme and authority only: path and query are stripped
        host = adTrackingUri
            .buildUpon()
            .path("")
            .clearQuery()
            .build().toString()

        path = adTrackingUri.path.toString()
    }
}
