/*
 * Posts the request's JSON parameters to the apps domain's urr datas endpoint and types the reply
 * as GetCommonData wrapping a UrrMain.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.urr.UrrMain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as DomainManager

/**
 * 펀딩안내
 */
class ReqUrrMain : BaseRequest<ReqUrrMain>() {

    companion object {}

    override fun getReqHost(): String = DomainManager.getInstance().appsDomain

    override fun getReqPath() = "/api/urr/datas.ssg"

    override fun createCall(): Call<GetCommonData<UrrMain>> {
        return retrofit(reqHost)
                .service(Service::class.java)
                .call(netJsonObject)
    }

    interface Service {
        /**
         * Retrofit takes the URL from this annotation, and getReqPath repeats the same literal, so
         * an endpoint change must edit both places.
         */
        @POST("/api/urr/datas.ssg")
        fun call(@Body args: JsonObject?): Call<GetCommonData<UrrMain>>
    }
}
