package com.minolio.ssgtalk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Turns SSG Talk push notifications on or off for this device (disablePushNotification, deviceId, fcmToken, deviceType).
 */
class ReqSsgTalkPushSetting : BaseApiRequest<ReqSsgTalkPushSetting>() {
    override fun getFrontApiVersion(): Int = 1

    override fun isFrontApi(): Boolean = true

    override fun getReqPath(): String = "/ssgtalk/push-setting"

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun createCall(): Call<*> {
        // Posts netJsonObject, the parameters given to send plus the common ones, as the body.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This path repeats getReqPath(); change both together.
         */
        @POST("/ssgtalk/push-setting")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<SsgTalkPushSettingDiData>>
    }
}
