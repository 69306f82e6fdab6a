/*
 * Sends a POST to the reply-delete path on the front domain, with the JSON body from
 * getNetJsonObject, and types the answer as GetFrontCommonData<String>. The host, path and version
 * overrides describe the request, and createCall turns them into a Retrofit call.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqCommentDelete : BaseApiRequest<ReqCommentDelete?>() {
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
        const val PATH = "/disp-talks/replies/delete"
    }
}
