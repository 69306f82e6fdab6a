/*
 * Defines the POST request for the my-talk list endpoint on the front domain, whose reply is
 * MyTalkListDiData wrapped in GetFrontCommonData. The overrides set the host, the path and front
 * API version 1, and createCall posts netJsonObject through the Service interface.
 */
package com.minolio.feature.nontemplate.community.profile.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.community.profile.data.entity.MyTalkListDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseNetRequest
import unnamed.AppConfig as DomainManager

class ReqMyTalkList: BaseNetRequest<ReqMyTalkList>() {

    companion object {
        const val PATH = "/disp-talks/me/list"
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jo: JsonObject?): Call<GetFrontCommonData<MyTalkListDiData>>?
    }

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 1

    override fun getReqPath() = PATH

    override fun getReqHost(): String = DomainManager.getInstance().frontDomain

    override fun createCall(): Call<GetFrontCommonData<MyTalkListDiData>>? {
        // reqHost reads the getReqHost override above, so the Retrofit API is built against the
        // front domain.
        return buildSsgNetApi(reqHost)
            .service(Service::class.java)
            .call(netJsonObject)
    }

}
