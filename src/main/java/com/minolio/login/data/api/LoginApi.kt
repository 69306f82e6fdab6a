/*
 * Declares the form-posted Retrofit endpoints for member login, device token dismissal and app
 * logout. All four return a Response wrapping MemberResponse, so callers check the HTTP status
 * first and then isResultSuccess on the body. The functions are suspend and must run inside a
 * coroutine. Factory.create builds a ready-to-use implementation.
 */
package com.minolio.login.data.api

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.HttpClientFactory
import unnamed.ServerUrls

interface LoginApi {

    /**
     * Every field is nullable, and Retrofit leaves a null field out of the form body entirely.
     */
    @FormUrlEncoded
    @POST("/m/login/process.ssg")
    suspend fun login(
        @Field("certCode") certCode: String?,
        @Field("echoBridge") echoBridge: String?,
        @Field("mbrLoginId") mbrLoginId: String?,
        @Field("password") password: String?,
        @Field("loginType") loginType: String?,
        @Field("dvicMdlNm") dvicMdlNm: String?,
        @Field("PCID") pcidInfo: String?
    ): Response<MemberResponse<Token>>

    @FormUrlEncoded
    @POST("/m/token/dismissByIdAppOfDvic.ssg")
    suspend fun dismissByIdApp(
        @Field("loginId") loginId: String?,
        @Field("mobilAppNo") mobilAppNo: String?,
        @Field("certCode") certCode: String?,
        @Field("echoBridge") echoBridge: String?
    ): Response<MemberResponse<DismissByIdAppOfDvic>>

    /**
     * Unlike dismissByIdApp, this identifies the device by PCID and app number alone, with no
     * login id or cert code, yet it decodes into the same payload type.
     */
    @FormUrlEncoded
    @POST("/m/token/dismissByAppOfDvic.ssg")
    suspend fun dismissByApp(
        @Field("PCID") pCID: String?,
        @Field("mobilAppNo") mAppNo: String?
    ): Response<MemberResponse<DismissByIdAppOfDvic>>

    /**
     * This has no FormUrlEncoded or parameters, so the POST carries no form fields.
     */
    @POST("/m/member/appLogout.ssg")
    suspend fun logout(): Response<MemberResponse<Any>>

    object Factory {
        // JvmStatic lets Java callers use LoginApi.Factory.create() without going through the
        // object instance.
        @JvmStatic
        fun create(): LoginApi {
            // Each call builds a new Retrofit instance and reads the base URL at that moment. The
            // Moshi converter uses a new instance from createConverterFactory.
            return Retrofit.Builder()
                .baseUrl(ServerUrls.apiUrl)
                .client(HttpClientFactory.createHttpClient(40L))
                .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
                .build()
                .create(LoginApi::class.java)
        }
    }
}
