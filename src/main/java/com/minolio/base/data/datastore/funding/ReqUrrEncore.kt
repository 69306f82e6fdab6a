/*
 * Sends one POST to the apps domain's saveItemFundRereq endpoint, using the request's JSON
 * parameters as the body, and types the reply as a plain Result.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.result.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as DomainManager

class ReqUrrEncore : BaseRequest<ReqUrrEncore>() {

    companion object {}

    override fun getReqHost(): String = DomainManager.getInstance().appsDomain

    override fun getReqPath() = "/api/urr/saveItemFundRereq.ssg"

    override fun createCall(): Call<Result> {
        return retrofit(reqHost)
            .service(Service::class.java)
            .call(getNetJsonObject())
    }

    interface Service {
        /**
         * Retrofit posts to this annotation's path, not to getReqPath, so an endpoint change must
         * edit both strings.
         */
        @POST("/api/urr/saveItemFundRereq.ssg")
        fun call(@Body args: JsonObject?): Call<Result>
    }
}
