/*
 * Saves to the cart by posting requestParam to the cart save endpoint on the oapi domain, with the
 * reply typed as PayResult.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.result.PayResult
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig

class ReqCartSave : JsonParamRequest<ReqCartSave>() {
    /**
     * The body is requestParam from JsonParamRequest rather than netJsonObject.
     */
    override fun createCall(): Call<*> = buildSsgNetApi(reqHost).service(Service::class.java).call(requestParam)

    override fun getReqHost(): String = AppConfig.getInstance().oapiDomain

    override fun getReqPath(): String = "/front/cart/api/save.ssg"

    interface Service {
        @POST("/front/cart/api/save.ssg")
        fun call(@Body `object`: JsonObject?): Call<PayResult>
    }

    companion object
}
