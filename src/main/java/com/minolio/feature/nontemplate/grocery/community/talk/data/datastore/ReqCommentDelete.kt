/*
 * Builds the POST request that deletes a reply on the talk board. The overrides give the
 * frontDomain host, the path and the API version, and createCall posts the request's JSON body
 * through the Retrofit Service below, expecting a String payload.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCommentDelete : BaseApiRequest<ReqCommentDelete>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    /**
     * The JSON body is read only when this runs, so any fields must be added to it before the call
     * is built.
     */
    override fun createCall(): Call<GetFrontCommonData<String>>? {
        val service: Service = buildSsgNetApi(reqHost).service(Service::class.java)
        val jsonObject = getNetJsonObject()
        return service.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(
                @Body jsonObject: JsonObject?
        ): Call<GetFrontCommonData<String>>?
    }

    companion object {
        const val PATH = "/disp-talk/replies/delete"
    }
}
