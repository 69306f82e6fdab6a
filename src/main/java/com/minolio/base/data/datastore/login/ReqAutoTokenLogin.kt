/*
 * Sends an automatic token login to the member domain as a URL-encoded form. The six constructor
 * values become form fields directly, and the reply is parsed as TokenResult. createCall reads
 * nothing from mParameters, so every input must be supplied at construction.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.TokenResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

class ReqAutoTokenLogin(
    val authToken: String,
    val pcid: String,
    val reqDts: String,
    val echoBridge: String,
    val loginType:String,
    val dvicMdlNm:String
) : ApiRequest<Any>() {
    companion object {
        private const val PATH = "/m/login/processAuto.ssg"
    }

    /**
     * All six arguments are Strings and are matched by position. Reordering them would still
     * compile but send values under the wrong field names, for example authToken under PCID.
     */
    override fun createCall(): Call<*> {
        return retrofit(getReqHost()).service(Service::class.java)
            .call(authToken, pcid, reqDts, echoBridge,loginType, dvicMdlNm)
    }

    override fun getReqHost(): String = AppConfig.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @FormUrlEncoded
        @POST(PATH)
        fun call(
            @Field("authToken") authToken: String?,
            @Field("PCID") pcid: String?,
            @Field("reqDts") reqDts: String?,
            @Field("echoBridge") echoBridge: String?,
            @Field("loginType") loginType: String?,
            @Field("dvicMdlNm") dvicMdlNm: String?
        ): Call<TokenResult>
    }
}
