/*
 * Sends a POST to the react-tracking host at /react whose JSON body holds only the "data" array
 * taken from the request parameters. createCall builds the Retrofit service on that host and hands
 * it the body assembled by getRequestParam.
 */
package com.api.analytics

import com.api.abcmm.result.JsonObjectResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig

class ReqReactingLog: BaseApiRequest<JsonObjectResult>() {

    companion object {
        private const val PATH = "/react"
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<JsonObjectResult>
    }

    private fun getRequestParam(): JsonObject {
        val param = JsonObject()

        // The stored "data" value must be a JsonArray, since any other type fails the cast; when
        // it is absent the body is an empty object.
        if (mParameters.getObject("data") != null) {
            val eventJsonData = mParameters.getObject("data") as JsonArray
            param.add("data", eventJsonData)
        }
        return param
    }

    /**
     * The body is built here, so parameters must be set before the call is created.
     */
    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(getRequestParam())
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().reactTrackWebDomain
    }

    override fun getReqPath(): String {
        return PATH
    }
}
