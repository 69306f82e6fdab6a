/*
 * Builds one form-encoded POST of four fields to /m/token/dismissByIdAppOfDvic.ssg on the member
 * domain, typed to return a DismissByIdAppOfDvicResult. The vars are read only when createCall
 * runs, so any edits made before then are what gets sent.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.member.DismissByIdAppOfDvicResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

class ReqDismissByIdAppOfDvic(
    var loginId: String,
    var mobilAppNo: String,
    var certCode: String,
    var echoBridge: String
) : ApiRequest<Any>() {

    interface Service {
        @FormUrlEncoded
        @POST("/m/token/dismissByIdAppOfDvic.ssg")
        fun call(
            @Field("loginId") loginId: String,
            @Field("mobilAppNo") mobilAppNo: String,
            @Field("certCode") certCode: String,
            @Field("echoBridge") echoBridge: String
        ): Call<DismissByIdAppOfDvicResult>
    }

    override fun createCall(): Call<*> {
        return client(reqHost).service(Service::class.java).call(loginId, mobilAppNo, certCode, echoBridge)
    }

    override fun getReqHost(): String? {
        return AppConfig.getInstance().memberDomain
    }

    override fun getReqPath(): String {
        return "/m/token/dismissByIdAppOfDvic.ssg"
    }

    companion object
}
