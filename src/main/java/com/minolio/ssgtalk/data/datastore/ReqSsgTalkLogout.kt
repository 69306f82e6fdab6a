package com.minolio.ssgtalk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Ends the member's SSG Talk session.
 */
class ReqSsgTalkLogout : BaseApiRequest<ReqSsgTalkLogout>() {
    override fun getFrontApiVersion(): Int = 1

    override fun isFrontApi(): Boolean = true

    override fun getReqPath(): String = "/ssgtalk/logout"

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun createCall(): Call<*> {
        // Posts netJsonObject, the parameters given to send plus the common ones, as the body.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This path repeats getReqPath(); change both together.
         */
        @POST("/ssgtalk/logout")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<SsgTalkLogoutDiData>>
    }
}
