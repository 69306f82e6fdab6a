/*
 * Posts the JSON body from getNetJsonObject to the reply-create path on the front domain and types
 * the answer as GetFrontCommonData<TalkCommentItemDiData>. Host, path and front API version come
 * from the overrides, and createCall assembles the Retrofit call.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqCommentRegister : BaseApiRequest<ReqCommentRegister?>() {
    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    /**
     * Returns a Call that has not run yet; executing or enqueuing it is up to the caller.
     */
    override fun createCall(): Call<GetFrontCommonData<TalkCommentItemDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetFrontCommonData<TalkCommentItemDiData>>?
    }

    companion object {
        const val PATH = "/disp-talks/replies/create"
    }
}
