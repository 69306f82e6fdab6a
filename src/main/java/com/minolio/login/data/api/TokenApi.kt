/*
 * Declares the form-posted Retrofit endpoints for the token lifecycle: issuing an SSO token,
 * refreshing tokens, fetching a cert code and running automatic login. Three of the four decode a
 * Token inside MemberResponse, and getPageAndCertCode decodes a CertCode. All are suspend
 * functions returning a raw Response, so HTTP errors arrive as data rather than exceptions.
 */
package com.minolio.login.data.api

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.CertCode
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    /**
     * This sends both authToken and refreshToken together with device identifiers in one form.
     */
    @FormUrlEncoded
    @POST("/m/token/getSSOToken.ssg")
    suspend fun getSsoToken(
        @Field("PCID") pcidInfo: String?,
        @Field("echoBridge") echoBridge: String?,
        @Field("authToken") authToken: String?,
        @Field("refreshToken") refreshToken: String?,
        @Field("mobilAppNo") mobilAppNo: String?,
        @Field("dvicMdlNm") dvicMdlNm: String?,
        @Field("loginType") loginType: String?
    ): Response<MemberResponse<Token>>

    /**
     * reqDts is sent as an already formatted string, and nothing here checks its format.
     */
    @FormUrlEncoded
    @POST("/m/login/token/refresh.ssg")
    suspend fun refreshToken(
        @Field("echoBridge") echoBridge: String?,
        @Field("authToken") authToken: String?,
        @Field("refreshToken") refreshToken: String?,
        @Field("PCID") pcid: String?,
        @Field("reqDts") reqDts: String?,
        @Field("loginType") loginType: String?
    ): Response<MemberResponse<Token>>

    @FormUrlEncoded
    @POST("/m/token/getPageAndCertCode.ssg")
    suspend fun getPageAndCertCode(
        @Field("PCID") pcid: String?,
        @Field("echoBridge") echoBridge: String?
    ): Response<MemberResponse<CertCode>>

    /**
     * The wire name comes from the annotation, so encoBridge and dvcliMdlNm still post as
     * echoBridge and dvicMdlNm. retryCnt is sent as text.
     */
    @FormUrlEncoded
    @POST("/m/login/processAuto.ssg")
    suspend fun processAuto(
        @Field("authToken") authToken: String?,
        @Field("PCID") pcid: String?,
        @Field("reqDts") reqDts: String?,
        @Field("echoBridge") encoBridge: String?,
        @Field("loginType") loginType: String?,
        @Field("dvicMdlNm") dvcliMdlNm: String?,
        @Field("retryCnt") retryCnt: String?
    ): Response<MemberResponse<Token>>

}
