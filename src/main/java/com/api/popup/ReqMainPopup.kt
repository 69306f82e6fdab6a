/*
 * Builds the main popup request. createCall posts the body from requestParam to PATH on the apps
 * domain, which is the same path that getReqPath reports.
 */
package com.api.popup

import com.api.abcmm.GetCommonData
import com.api.launch.option.data.PopupDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Main popups of a mall: the siteNo given in the request params is sent, and the reply is read as
 * GetCommonData wrapping PopupDiData.
 */
class ReqMainPopup : BaseApiRequest<ReqMainPopup>() {
    companion object {
        private const val PATH = "/api/comm/mainpopup/datas.ssg"
        const val PARAM_SITE_NO = "siteNo"
    }

    override fun createCall(): Call<GetCommonData<PopupDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(requestParam)
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<PopupDiData>>
    }

    /**
     * This is rebuilt on every read, so each createCall sends the siteNo that mParameters holds at
     * that moment.
     */
    val requestParam: JsonObject
        get() {
            val jsonObject = JsonObject().also {
                it.addProperty(PARAM_SITE_NO, mParameters.getString(PARAM_SITE_NO))
            }
            // addCommonParam adds the shared common params next to the site number before the
            // object is sent.
            return addCommonParam(jsonObject)
        }
}
