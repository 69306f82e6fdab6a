/*
 * Defines a front-API request, version 1, that POSTs the request's JSON body to /dynamicmsg/get on
 * the configured front domain. It receives a GetFrontCommonData wrapping DynamicMessageDiData.
 */
package com.tool.appbar.dynamicmsg.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqDynamicMessage: BaseApiRequest<ReqDynamicMessage>() {
    companion object

    interface Service {
        @POST("/dynamicmsg/get")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<DynamicMessageDiData>>
    }

    override fun isFrontApi(): Boolean = true
    override fun getFrontApiVersion(): Int = 1
    override fun getReqHost(): String = AppConfig.getInstance().frontDomain
    override fun getReqPath(): String = "/dynamicmsg/get"

    /**
     * Builds the client for the host from getReqHost, then sends netJsonObject through Service.
     */
    override fun createCall(): Call<GetFrontCommonData<DynamicMessageDiData>> = buildSsgNetApi(reqHost)
        .service(Service::class.java).call(netJsonObject)
}
