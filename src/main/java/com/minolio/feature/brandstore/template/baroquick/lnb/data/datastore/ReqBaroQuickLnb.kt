/*
 * Sends a POST to the quick-commerce LNB menu path and types the reply as GetFrontCommonData
 * wrapping BaroQuickLnbDiData. createCall builds a Retrofit proxy of Service against the host from
 * getReqHost and sends netJsonObject as the body. The overrides supply BaseApiRequest with the
 * front domain, the path, front API version 1 and the front-API flag.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqBaroQuickLnb : BaseApiRequest<ReqBaroQuickLnb>() {

    override fun createCall(): Call<GetFrontCommonData<BaroQuickLnbDiData>>? {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This is the same constant getReqPath returns, so the annotated path and the reported
         * path stay identical.
         */
        @POST(REQ_PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<BaroQuickLnbDiData>>?
    }

    companion object {
        /** API 경로  */
        const val REQ_PATH = "/quick-commerce/lnb-menu-info"
    }

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath(): String {
        return REQ_PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }
}
