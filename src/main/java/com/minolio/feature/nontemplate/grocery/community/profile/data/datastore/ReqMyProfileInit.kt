/*
 * Requests the community profile's initial data: createCall builds a Retrofit service from the
 * nested Service interface on the front domain and posts the request's JSON body, expecting
 * MyProfileInfoDiData wrapped in GetFrontCommonData. The overrides give BaseApiRequest its host,
 * path and API version.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * 커뮤니티 > 프로필 > 프로필 초기 정보 조회
 *
 */
class ReqMyProfileInit: BaseApiRequest<ReqMyProfileInit>() {
    companion object {
        const val PATH = "/disp-talk/profiles/init"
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
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MyProfileInfoDiData>>?
    }
    override fun createCall(): Call<GetFrontCommonData<MyProfileInfoDiData>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }
}
