/*
 * A Retrofit request that POSTs to the test adult-cert endpoint for one member id, resetting that
 * member's adult verification. The path appears both in getReqPath and in the Service annotation,
 * so both must change together.
 */
package com.admin.feature.adultverify

import com.api.abcmm.result.AdultVerifyClearResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest

/**
 * adult-verify 초기화
 */
class ReqAdultVerifyClear(val mbrId: String) : BaseApiRequest<ReqAdultVerifyClear>() {
    companion object {}

    override fun getReqHost(): String {
        return "https://qa-cloudapi.example"
    }

    override fun getReqPath(): String {
        return "member/command/internal/v1/test/adult-cert/{mbrId}"
    }

    override fun createCall(): Call<AdultVerifyClearResult> {
        // Because encoded is true, mbrId goes into the path without URL encoding, so it must
        // already be URL-safe.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(mbrId, getNetJsonObject())
    }

    interface Service {
        @POST("member/command/internal/v1/test/adult-cert/{mbrId}")
        fun call(
            @Path(value = "mbrId", encoded = true) mbrId: String,
            @Body body: JsonObject?
        ): Call<AdultVerifyClearResult>
    }
}
