package com.api.push

import com.api.abcmm.GetFrontCommonData
import com.api.push.data.entity.UpdatePushStatusDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.SsgPrefs
import unnamed.AppConfig as DomainConfig

/**
 * Push on/off update: the request params given to send (pushRcvYn, pushRcvChngUser,
 * advertPushRcvYn ...) go out as the body's params, and the reply carries the setting the server
 * now holds.
 */
class ReqUpdatePush : BaseApiRequest<ReqUpdatePush>() {
    companion object {
        private const val PATH = "/appApi/updatePushStatus.ssg"

        /**
         * Stores the server's push setting: "Y" (any case) turns push on, any other value off. A
         * null answer or a null pushRcvYn leaves the stored setting as it is.
         */
        @JvmStatic
        fun setSuccessSetting(data: UpdatePushStatusDiData?) {
            val pushRcvYn = data?.pushRcvYn ?: return
            SsgPrefs.setPushEnable(pushRcvYn.equals("Y", ignoreCase = true))
        }
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<UpdatePushStatusDiData>>
    }

    override fun createCall(): Call<GetFrontCommonData<UpdatePushStatusDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    /**
     * Sends the camelCase common params that match the camelCase request params.
     */
    override fun isFrontApi(): Boolean = true

    override fun getFrontApiVersion(): Int = 1
}
