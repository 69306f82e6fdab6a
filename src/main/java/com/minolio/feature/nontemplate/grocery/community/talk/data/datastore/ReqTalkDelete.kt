/*
 * Builds the POST request that deletes a talk post. The overrides target the frontDomain host and
 * the posts delete path, and createCall sends the request's JSON body through the Retrofit
 * Service, expecting a String payload.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTalkDelete : BaseApiRequest<ReqTalkDelete>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<String>>? {
        val serviceApi: ReqTalkDelete.Service = buildSsgNetApi(reqHost).service(ReqTalkDelete.Service::class.java)
        val jsonObject = getNetJsonObject()
        return serviceApi.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<String>>?
    }

    companion object {
        const val PATH = "/disp-talk/posts/delete"
    }
}
