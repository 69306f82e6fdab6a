/*
 * Builds the POST request that creates a reply on the talk board, decoding the response into
 * TalkCommentItemDiData. The overrides give the frontDomain host, path and version, and createCall
 * posts the request's JSON body through the Retrofit Service declared below.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCommentRegister : BaseApiRequest<ReqCommentRegister>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<TalkCommentItemDiData>>? {
        val service: ReqCommentRegister.Service = buildSsgNetApi(reqHost).service(ReqCommentRegister.Service::class.java)
        val jsonObject = getNetJsonObject()
        return service.call(jsonObject)
    }

    interface Service {
        /**
         * The Call's type parameter must match createCall's return type, because the proxy's
         * result is handed back unchanged.
         */
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<TalkCommentItemDiData>>?
    }

    companion object {
        const val PATH = "/disp-talk/replies/create"
    }
}
