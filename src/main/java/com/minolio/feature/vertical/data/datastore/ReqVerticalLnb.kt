/*
 * Defines a POST request for the mega category LNB. It is sent to the apps domain from AppConfig
 * with requestBody() as its JSON body, and the response parses into
 * GetCommonData<VerticalLnbDiData>.
 */
package com.minolio.feature.vertical.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.vertical.data.entity.lnb.VerticalLnbDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

/**
 * 메가카테고리 LNB(카테고리 대분류 LNB)조회
 */
class ReqVerticalLnb : ApiRequest<ReqVerticalLnb>() {

    companion object {
        private const val REQ_PATH = "/api/comm/mlnb/datas"
    }

    /**
     * The same path also appears in REQ_PATH, which the Service annotation uses, so a change must
     * be made in both places.
     */
    override fun getReqPath(): String {
        return "/api/comm/mlnb/datas"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun createCall(): Call<*> {
        return retrofit(reqHost).service(ReqVerticalLnb.Service::class.java).call(requestBody())
    }

    interface Service {
        @POST(ReqVerticalLnb.REQ_PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<VerticalLnbDiData>>
    }
}
