/*
 * Builds the form-encoded POST to /m/login/process.ssg on the member domain, sending eight
 * constructor values and typing the reply as TokenResult. createCall hands the values to
 * Service.call in parameter order, while getReqHost and getReqPath tell the base class where the
 * request goes.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.TokenResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

class ReqLogin(
    val certCode: String,
    val echoBridge: String,
    val mbrLoginId: String,
    val password: String,
    val loginType: String,
    val dvicMdlNm: String,
    val pcid: String,
    val captcha_response: String
) : ApiRequest<Any>() {

    interface Service {
        @FormUrlEncoded
        @POST("/m/login/process.ssg")
        fun call(
            @Field("certCode") certCode: String?,
            @Field("echoBridge") echoBridge: String?,
            @Field("mbrLoginId") mbrLoginId: String?,
            @Field("password") password: String?,
            @Field("loginType") loginType: String?,
            @Field("dvicMdlNm") dvicMdlNm: String?,
            @Field("PCID") pcid: String?,
            @Field("captcha_response") captcha: String?
        ): Call<TokenResult>
    }

    override fun createCall(): Call<*> {
        // The arguments are positional and all strings, so swapping two here would still compile
        // but send each value under the other field's name.
        return client(reqHost).service(Service::class.java)
            .call(certCode, echoBridge, mbrLoginId, password, loginType, dvicMdlNm, pcid, captcha_response)
    }

    override fun getReqHost(): String {
        val memberDomain = AppConfig.getInstance().memberDomain
        return memberDomain
    }

    override fun getReqPath(): String {
        return "/m/login/process.ssg"
    }

    companion object
}
