/*
 * Sends a POST to the app version endpoint and parses the response into GetBetaAppNoResult.
 */
package com.admin.checker.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

class ReqBetaAppNo : ApiRequest<ReqBetaAppNo>() {
    interface Service {
        @POST("/api/app/get_app_version.php")
        fun call(@Body reqJson: JsonObject?) : Call<GetBetaAppNoResult>
    }

    companion object {}

    override fun getReqHost(): String = "https://betabox.example"
    override fun getReqPath(): String = "/api/app/get_app_version.php"
    /**
     * Builds a client for getReqHost and sends createReqJson as the body. The Service annotation
     * repeats the getReqPath value, so both must change together.
     */
    override fun createCall(): Call<*> {
        return this.createClient(getReqHost()).service(Service::class.java).call(
            createReqJson()
        )
    }
}
