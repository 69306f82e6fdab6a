/*
 * Posts a RequestBody built by the caller to the user info endpoint and decodes the reply into
 * FrontResponse, whose success code differs from MemberResponse.
 */
package com.minolio.login.data.api

import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.front.UserInfo
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserInfoApi {

    @POST("/dp/api/v1/user/info")
    suspend fun getUserInfo(@Body bodyRequest: RequestBody?): Response<FrontResponse<UserInfo>>
}
