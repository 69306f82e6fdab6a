/*
 * Sends a direct-purchase POST to a cart API on the Oapi domain, whereas every other request in
 * this package uses the apps domain. The class extends JsonParamRequest, posts its requestParam as
 * the body and expects a nullable PayResult with no GetCommonData wrapper.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.result.PayResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqDrctPurch : JsonParamRequest<ReqDrctPurch>() {
    companion object

    interface Service {
        @POST("/front/cart/api/drctPurch.ssg")
        fun call(@Body body: JsonObject?): Call<PayResult?>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(requestParam)
    }

    override fun getReqPath(): String {
        return "/front/cart/api/drctPurch.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getOapiDomain()
    }
}
