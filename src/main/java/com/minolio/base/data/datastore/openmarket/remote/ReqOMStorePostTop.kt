/*
 * Posts a JSON body to /api/storepost/top.ssg on the apps domain and types the reply as
 * GetCommonData wrapping PostUnitDataRoot. A single const PATH backs both the @POST annotation and
 * getReqPath, since annotation arguments must be compile-time constants and the two values must
 * match.
 */
package com.minolio.base.data.datastore.openmarket.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqOMStorePostTop :
    ApiRequest<ReqOMStorePostTop>() {
    interface Service {
        @POST(PATH)
        fun call(
            @Body body: JsonObject?
        ): Call<GetCommonData<PostUnitDataRoot>>
    }

    /**
     * The whole body comes from getNetJsonObject(false); this class adds no fields of its own.
     */
    override fun createCall(): Call<GetCommonData<PostUnitDataRoot>> {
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
        const val PATH = "/api/storepost/top.ssg"
    }
}
