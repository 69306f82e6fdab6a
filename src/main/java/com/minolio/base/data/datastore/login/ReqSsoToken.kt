/*
 * Builds the form-encoded POST to /m/token/getSSOToken.ssg on the member domain, sending seven
 * values and typing the reply as SsoTokenResult. Because the fields are vars, a caller can change
 * a value such as refreshToken after construction, and the new value is sent as long as createCall
 * has not run yet.
 */
package com.minolio.base.data.datastore.login

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.domain.entity.member.SsoTokenResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig

class ReqSsoToken(
    var pcid: String,
    var echoBridge: String,
    var authToken: String,
    var refreshToken: String,
    var mobilAppNo: String,
    var dvicMdlNm: String,
    var loginType: String
) : ApiRequest<Any>() {

    interface Service {

        @FormUrlEncoded
        @POST("/m/token/getSSOToken.ssg")
        fun call(
            @Field("PCID") pcid: String,
            @Field("echoBridge") echoBridge: String,
            @Field("authToken") authToken: String,
            @Field("refreshToken") refreshToken: String,
            @Field("mobilAppNo") mobilAppNo: String,
            @Field("dvicMdlNm") dvicMdlNm: String,
            @Field("loginType") loginType: String
        ): Call<SsoTokenResult>
    }

    override fun createCall(): Call<*> {
        // Seven same-typed arguments go in positional order, and pcid goes out under the field
        // name PCID.
        return client(reqHost).service(Service::class.java).call(pcid, echoBridge, authToken, refreshToken, mobilAppNo, dvicMdlNm, loginType)
    }

    override fun getReqHost(): String? {
        return AppConfig.getInstance().memberDomain
    }

    override fun getReqPath(): String {
        return "/m/token/getSSOToken.ssg"
    }

    companion object
}
