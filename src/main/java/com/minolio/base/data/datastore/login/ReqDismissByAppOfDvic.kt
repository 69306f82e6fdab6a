/*
 * Posts PCID and mobilAppNo as form fields to the member domain's dismiss endpoint and parses the
 * answer as DismissByIdAppOfDvicResult. It follows the same pattern as ReqCertCode, with the
 * values taken from constructor properties.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.member.DismissByIdAppOfDvicResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

class ReqDismissByAppOfDvic(var pcid: String, var mobilAppNo: String) :  ApiRequest<Any>() {

    companion object {
        private const val PATH = "/m/token/dismissByAppOfDvic.ssg"
    }

    /**
     * The values are read at call time, so reassigning the var properties beforehand changes the
     * request.
     */
    override fun createCall(): Call<*> {
        return retrofit(getReqHost()).service(Service::class.java).call(pcid, mobilAppNo)
    }

    override fun getReqHost(): String? = AppConfig.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @FormUrlEncoded
        @POST(PATH)
        fun call(
            @Field("PCID") pcid: String,
            @Field("mobilAppNo") mobilAppNo: String
        ): Call<DismissByIdAppOfDvicResult>
    }
}
