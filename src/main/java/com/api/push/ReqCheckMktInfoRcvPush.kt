package com.api.push

import com.api.abcmm.GetOCommonData
import com.api.push.data.entity.MktInfoRcv
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.BrazeManager
import unnamed.SsgPrefs
import unnamed.AppConfig as DomainConfig

/**
 * Reads the member's marketing information consent: the overall agreement and one entry per
 * information receiving medium.
 */
class ReqCheckMktInfoRcvPush : BaseApiRequest<ReqCheckMktInfoRcvPush>() {
    companion object {
        private const val PATH = "/appApi/checkMktInfoRcvPush.ssg"

        /** Media code of the advertising push consent. */
        private const val MEDIA_CD_AD_PUSH = "50"

        /**
         * Stores the server's consent: agreeYn is the private-info consent, the media code 50
         * entry the advertising push consent; every medium's flag is also handed to Braze under
         * its media code. A null answer leaves the stored settings as they are.
         */
        @JvmStatic
        fun setSuccessSetting(data: MktInfoRcv?) {
            data ?: return
            SsgPrefs.setPrivatePushEnable("Y".equals(data.agreeYn, ignoreCase = true))
            var isAdAgree = false
            data.infoRcvAgrees?.forEach { agree ->
                val mediaCd = agree.infoRcvMediaCd ?: return@forEach
                val agreeYn = if ("Y".equals(agree.rcvAgreeYn, ignoreCase = true)) "Y" else "N"
                if (mediaCd == MEDIA_CD_AD_PUSH) {
                    isAdAgree = agreeYn == "Y"
                }
                BrazeManager.setAttributes(mediaCd, agreeYn)
            }
            SsgPrefs.setPushAdEnable(isAdAgree)
        }
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetOCommonData<MktInfoRcv>>
    }

    override fun createCall(): Call<GetOCommonData<MktInfoRcv>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH
}
