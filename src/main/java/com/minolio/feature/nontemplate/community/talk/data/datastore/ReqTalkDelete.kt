/*
 * Sends a POST to the talk-delete path on the front domain, with the JSON body from
 * getNetJsonObject, and types the answer as GetFrontCommonData<String>. createCall builds the
 * Retrofit call from the host override.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqTalkDelete : BaseApiRequest<ReqTalkDelete?>() {
    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<String>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetFrontCommonData<String>>?
    }

    companion object {
        const val PATH = "/disp-talks/delete"
    }
}
