/*
 * Posts a JSON body to /api/postunit/postDetail.ssg on the apps domain and types the reply as
 * GetCommonData wrapping PostDetailRoot. One const PATH serves both the @POST annotation and
 * getReqPath, so the two cannot drift apart; a const is needed because annotation arguments must
 * be compile-time constants.
 */
package com.minolio.base.data.datastore.openmarket.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqOMPostDetailTop :
    ApiRequest<ReqOMPostDetailTop>() {
    interface Service {
        @POST(PATH)
        fun call(
            @Body body: JsonObject?
        ): Call<GetCommonData<PostDetailRoot>>
    }

    /**
     * The whole body comes from getNetJsonObject(false); this class declares no fields of its own.
     */
    override fun createCall(): Call<GetCommonData<PostDetailRoot>> {
        return client(reqHost).service(Service::class.java).call(getNetJsonObject(false))
    }

    override fun getReqHost(): String {
        val appsDomain = AppConfig.getInstance().appsDomain
        return appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    companion object {
        const val PATH = "/api/postunit/postDetail.ssg"
    }
}
