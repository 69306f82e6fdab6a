/*
 * Defines a POST request for point data whose host comes from AppConfig's appsDomain and whose
 * body is the base class's default parameter object. createCall builds the network API for that
 * host and invokes Service.call, which is typed to return GetCommonData wrapping SsgPointData.
 */
package com.minolio.feature.widget.point.data

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.ApiRequestSender
import unnamed.AppConfig

class ReqSsgPointPecn : ApiRequestSender<ReqSsgPointPecn>() {

    companion object

    fun getRequestParam(): JsonObject {
        return getDefaultParam()
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/myssg/datas.ssg"
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(getRequestParam())
    }

    interface Service {
        /**
         * This annotation repeats the path returned by getReqPath, so changing one does not change
         * the other.
         */
        @POST("/api/myssg/datas.ssg")
        fun call(
            @Body body: JsonObject?,
        ): Call<GetCommonData<SsgPointData>>
    }
}
