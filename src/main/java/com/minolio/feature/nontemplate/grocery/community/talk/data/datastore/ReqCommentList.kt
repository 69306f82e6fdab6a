/*
 * Builds the POST request that fetches a list of replies from the talk endpoint, with the data
 * decoded as TalkCommentDiData. createCall resolves the frontDomain host, creates the Retrofit
 * Service and posts the request's JSON body.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCommentList : BaseApiRequest<ReqCommentList>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<TalkCommentDiData>>? {
        val serviceApi: ReqCommentList.Service = buildSsgNetApi(reqHost).service(ReqCommentList.Service::class.java)
        // netJsonObject is Kotlin's property form of getNetJsonObject(), so this posts the same
        // body the sibling requests fetch with the explicit call.
        val jsonObject = netJsonObject
        return serviceApi.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<TalkCommentDiData>>?
    }

    companion object {
        const val PATH = "/disp-talk/replies/list"
    }
}
