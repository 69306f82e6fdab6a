/*
 * Describes a POST to the front domain's keyword insert endpoint, version 1, marked as a front
 * API. createCall builds a Retrofit service on that host and sends netJsonObject as the JSON body.
 */
package com.minolio.feature.search.result.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqSearchKeyword : BaseApiRequest<ReqSearchKeyword>() {
    interface Service {
        @POST(REQ_KEY_WORD_URL)
        fun call(@Body body: JsonObject?): Call<GetCommonData<Any>>
    }

    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()
    override fun getFrontApiVersion(): Int = 1
    override fun getReqPath(): String = REQ_KEY_WORD_URL
    override fun isFrontApi(): Boolean {
        return true
    }

    override fun createCall(): Call<GetCommonData<Any>> {
        // The Service annotation and getReqPath read the same constant, so changing it moves both.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    companion object {
        private const val REQ_KEY_WORD_URL = "/search/insert-keyword"
    }
}
