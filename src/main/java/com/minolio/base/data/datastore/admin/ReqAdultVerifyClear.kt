/*
 * Builds the POST call that clears a member's adult verification, addressed by mbrId in the path,
 * and decodes the reply as AdultVerifyClearResult.
 */
package com.minolio.base.data.datastore.admin

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.entity.result.AdultVerifyClearResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

//회원 클리어
class ReqAdultVerifyClear(val mbrId: String) : ApiRequest<ReqAdultVerifyClear>() {

    /**
     * reqHost reads getReqHost(), so the override below picks the base URL, and mbrId fills the
     * {mbrId} segment of the path.
     */
    override fun createCall() = createClient(reqHost)
        .service(Service::class.java)
        .call(mbrId, createRequestBody())

    interface Service {
        @POST("member/command/internal/v1/test/adult-cert/{mbrId}")
        fun call(
            @Path("mbrId", encoded = true) mbrId: String,
            @Body body: JsonObject?
        ): Call<AdultVerifyClearResult>
    }

    companion object {
    }

    override fun getReqHost(): String {
        return "https://qa-cloudapi.example"    // for test
    }

    override fun getReqPath(): String {
        return "member/command/internal/v1/test/adult-cert/{mbrId}"
    }

}
