/*
 * Builds the POST request that marks a reply as helpful. The overrides point it at the frontDomain
 * host and the like path, and createCall sends the request's JSON body through the Retrofit
 * Service below, expecting a String payload.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCommentHelpful : BaseApiRequest<ReqCommentHelpful>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<String>>? {
        val serviceApi: ReqCommentHelpful.Service = buildSsgNetApi(reqHost).service(ReqCommentHelpful.Service::class.java)
        val jsonObject = getNetJsonObject()
        return serviceApi.call(jsonObject)
    }

    interface Service {
        /**
         * PATH is a compile-time constant, which the annotation requires. getReqPath returns the
         * same value, so the two always stay in step.
         */
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<String>>?
    }

    companion object {
        const val PATH = "/disp-talk/replies/like"
    }
}
