package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Likes a talk post, not a reply. The response is a String in GetFrontCommonData.
 */
class ReqTalkHelpful : BaseApiRequest<ReqTalkHelpful>() {

    override val reqHost: String
        get() = DomainConfig.getInstance().frontDomain
    override val reqPath: String
        get() = PATH
    override val frontApiVersion: Int
        get() = 1
    override val isFrontApi: Boolean
        get() = true

    override fun createCall(): Call<GetFrontCommonData<String>>? {
        // The service is built against reqHost at call time, so the front domain in effect then is
        // used.
        val serviceApi: Service = buildSsgNetApi(reqHost).service(Service::class.java)
        val jsonObject = getNetJsonObject()
        return serviceApi.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<String>>?
    }

    companion object {
        const val PATH = "/disp-talk/posts/like"
    }
}
