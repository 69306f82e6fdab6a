/*
 * Posts the JSON body from getNetJsonObject to the reply-list path on the front domain and types
 * the answer as GetFrontCommonData<TalkCommentDiData>. The overrides give host, path and front API
 * version, and createCall joins them into a Retrofit call.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqCommentList : BaseApiRequest<ReqCommentList?>() {
    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    /**
     * This return type must match Service.call, so a different payload type means editing both.
     */
    override fun createCall(): Call<GetFrontCommonData<TalkCommentDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetFrontCommonData<TalkCommentDiData>>?
    }

    companion object {
        const val PATH = "/disp-talks/replies/list"
    }
}
