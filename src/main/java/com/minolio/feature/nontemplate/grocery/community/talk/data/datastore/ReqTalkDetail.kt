/*
 * Builds the POST request that reads a talk post, decoding the response into TalkDetailDiData.
 * createCall gets a Retrofit Service bound to the frontDomain host and posts the JSON body the
 * request holds at that moment. The Call is returned unstarted, so the caller must execute or
 * enqueue it.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTalkDetail : BaseApiRequest<ReqTalkDetail>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<TalkDetailDiData>>? {
        // A new Service proxy is built on each call rather than cached.
        val service: ReqTalkDetail.Service = buildSsgNetApi(reqHost).service(ReqTalkDetail.Service::class.java)
        val jsonObject = getNetJsonObject()
        return service.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<TalkDetailDiData>>?
    }

    companion object {
        const val PATH = "/disp-talk/posts/read"
    }
}
