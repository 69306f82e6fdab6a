/*
 * Provides an abstract base for requests to one shared postng datas route on the apps domain. Each
 * subclass differs only in the value returned by getType. createCall stores that value as the
 * "type" parameter and then posts the getNetJsonObject body, expecting GetCommonData wrapping
 * RQData.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest
import unnamed.RequestParamsUtils as ParamUtils

abstract class ReqRQItem : BaseApiRequest<ReqRQItem>() {
    companion object

    interface Service {
        @POST("/api/postng/datas.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<RQData>>
    }

    override fun createCall(): Call<*> {
        // The type parameter is added on every createCall, before getNetJsonObject is called on
        // the next line.
        ParamUtils.addParameter(mParameters, "type", getType())
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/api/postng/datas.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }

    /**
     * Subclasses return the value sent as "type". This value is the only thing that distinguishes
     * one request kind from another on this shared route.
     */
    abstract fun getType(): String
}
