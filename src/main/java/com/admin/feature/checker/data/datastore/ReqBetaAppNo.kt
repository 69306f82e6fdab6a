/*
 * Describes a POST to a fixed host and path; createCall builds the service through buildSsgNetApi
 * for that host and sends netJsonObject as the JSON body, expecting a GetBetaAppNoResult.
 */
package com.admin.feature.checker.data.datastore

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest

class ReqBetaAppNo : BaseApiRequest<ReqBetaAppNo>() {
    override fun getReqHost(): String = "https://appbox.example"
    override fun getReqPath(): String = "/api/app/get_app_version.php"
    interface Service {
        /**
         * This path repeats getReqPath, so both must change together.
         */
        @POST("/api/app/get_app_version.php")
        fun call(@Body hashMap: JsonObject?): Call<GetBetaAppNoResult>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java)
            .call(netJsonObject)
    }


    companion object {

    }
}
