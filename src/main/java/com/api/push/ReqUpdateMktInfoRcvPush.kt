package com.api.push

import com.api.abcmm.GetOCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.RequestParams
import unnamed.AppConfig as DomainConfig

/**
 * Marketing information consent update: the private-info consent flag and the advertising push
 * (media code 50) flag put into the request params go out as the body's params.
 */
class ReqUpdateMktInfoRcvPush : BaseApiRequest<ReqUpdateMktInfoRcvPush>() {
    companion object {
        private const val PATH = "/appApi/updateMktInfoRcvPush.ssg"

        /**
         * Private-info receive consent, sent as "Y" or "N".
         */
        @JvmStatic
        fun putReceiveAgreeYn(params: RequestParams, isAgree: Boolean) {
            params["receiveAgreeYn"] = if (isAgree) "Y" else "N"
        }

        /**
         * Consent for media code 50 (advertising push), sent as "Y" or "N".
         */
        @JvmStatic
        fun putInfoRcvMediaCd50(params: RequestParams, isAgree: Boolean) {
            params["infoRcvMediaCd50"] = if (isAgree) "Y" else "N"
        }
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetOCommonData<Any>>
    }

    override fun createCall(): Call<GetOCommonData<Any>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH
}
