/*
 * Requests a token refresh from the member domain as a URL-encoded form. All seven constructor
 * values, including retry as a string, are passed in order to Service.call, and the reply is read
 * as TokenResult, the same type the auto login returns.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.TokenResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

/**
 * The field order here differs from ReqAutoTokenLogin: echoBridge comes first. Each value is
 * posted exactly as given.
 */
class ReqAutoTokenRefresh(
    val echoBridge: String,
    val authToken: String,
    val refreshToken: String,
    val pcid: String,
    val reqDts: String,
    val loginType:String,
    val retry:String,
) : ApiRequest<Any>() {

    companion object {
        private const val PATH = "/m/login/token/refresh.ssg"
    }

    /**
     * The arguments follow Service.call's parameter order: echoBridge, authToken, refreshToken,
     * pcid, reqDts, loginType, retry. Since every argument is a String, a wrong order would not be
     * caught at compile time.
     */
    override fun createCall(): Call<*> {
        return retrofit(
            getReqHost()
        ).service(Service::class.java)
            .call(
                echoBridge,
                authToken,
                refreshToken, pcid,reqDts,loginType, retry
            )
    }

    override fun getReqHost(): String = AppConfig.getInstance().memberDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @FormUrlEncoded
        @POST(PATH)
        fun call(
            @Field("echoBridge") echoBridge: String?,
            @Field("authToken") authToken: String?,
            @Field("refreshToken") refreshToken: String?,
            @Field("PCID") pcid: String?,
            @Field("reqDts") reqDts: String?,
            @Field("loginType") loginType: String?,
            @Field("retry") retry: String?
        ): Call<TokenResult>
    }
}
