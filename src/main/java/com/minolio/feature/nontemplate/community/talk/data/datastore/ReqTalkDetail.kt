/*
 * Posts the JSON body from getNetJsonObject to the talk-detail path on the front domain and types
 * the answer as GetFrontCommonData<TalkDetailDiData>. The overrides supply host, path and front
 * API version for the request.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqTalkDetail : BaseApiRequest<ReqTalkDetail?>() {
    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    /**
     * This must return the same type as Service.call; changing the detail payload type means
     * editing both.
     */
    override fun createCall(): Call<GetFrontCommonData<TalkDetailDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetFrontCommonData<TalkDetailDiData>>?
    }

    companion object {
        const val PATH = "/disp-talks/detail"
    }
}
