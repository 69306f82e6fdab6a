/*
 * Requests a page of the profile's talk posts: createCall builds a Retrofit service from the
 * nested Service interface on the front domain and posts the request's JSON body, expecting
 * MyTalkListDiData wrapped in GetFrontCommonData. The overrides give BaseApiRequest its host, path
 * and API version.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqMyTalkList: BaseApiRequest<ReqMyTalkList>() {
    companion object {
        const val PATH = "/disp-talk/profiles/posts"
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }
    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }
    override fun getReqPath(): String {
        return PATH
    }
    override fun isFrontApi(): Boolean {
        return true
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MyTalkListDiData>>?
    }
    override fun createCall(): Call<GetFrontCommonData<MyTalkListDiData>>? {
        // reqHost here reads the getReqHost override, so the Retrofit base host matches the host
        // reported to the base request.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }
}
