/*
 * Sends a review modification to the apps domain as a POST to a fixed endpoint and parses the
 * reply as Result. The base request's netRawJsonObject is the whole body. Unlike the CDN review
 * requests, no path segment is built, so no fields need setting.
 */
package com.minolio.feature.product.review.data.datastore

import com.api.abcmm.result.Result
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqReviewMod : BaseApiRequest<ReqReviewMod>() {
    companion object {}
    override fun getReqHost(): String = AppConfig.getInstance().appsDomain
    override fun getReqPath(): String = "/api/postng/modifyPdtCommWithRecomAttr.ssg"
    interface Service {
        @POST("/api/postng/modifyPdtCommWithRecomAttr.ssg")
        fun call(@Body body: JsonObject?): Call<Result>
    }

    override fun createCall(): Call<*> {
        return this.buildSsgNetApi(reqHost).service(Service::class.java)
            .call(netRawJsonObject)
    }
}
