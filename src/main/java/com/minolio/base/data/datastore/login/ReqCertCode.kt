/*
 * Posts PCID and echoBridge as form fields to the member domain and reads the reply as
 * CertCodeResult. The two values are held as constructor properties rather than in mParameters.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.member.CertCodeResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

/**
 * Both properties are var, so changes made before createCall runs are what get sent.
 */
class ReqCertCode(var pcid: String, var echoBridge: String) : ApiRequest<Any>() {

    companion object {
        private const val PATH = "/m/token/getPageAndCertCode.ssg"
    }

    override fun createCall(): Call<*> {
        return retrofit(getReqHost()).service(Service::class.java).call(pcid, echoBridge)
    }

    /**
     * Unlike the token requests, this override declares a nullable String.
     */
    override fun getReqHost(): String? = AppConfig.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @FormUrlEncoded
        @POST(PATH)
        fun call(
            @Field("PCID") pcid: String,
            @Field("echoBridge") echoBridge: String
        ): Call<CertCodeResult>
    }
}
