/*
 * Builds a Retrofit POST call that sends this request's JSON body to a member-scoped adult-cert
 * endpoint. createCall gets the Service implementation from buildSsgNetApi(getReqHost()) and fills
 * the path from mbrId, while getReqPath returns the template unfilled.
 */
package com.admin.adultverify

import com.api.abcmm.result.AdultVerifyClearResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.SsgFrontRequest

class ReqAdultVerifyClear(val mbrId: String) : SsgFrontRequest<ReqAdultVerifyClear>() {

    override fun createCall(): Call<AdultVerifyClearResult> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(
            mbrId,
            this.getNetJsonObject()
        )
    }

    interface Service {
        /**
         * encoded = true makes Retrofit insert mbrId as given, without percent-encoding, so
         * characters such as a slash reach the path unchanged.
         */
        @POST("member/command/internal/v1/test/adult-cert/{mbrId}")
        fun call(
            @Path(value = "mbrId", encoded = true) mbrId: String,
            @Body jsonObject: JsonObject?
        ): Call<AdultVerifyClearResult>
    }

    override fun getReqHost(): String {
        return "https://qa-cloudapi.example"
    }

    override fun getReqPath(): String {
        return "member/command/internal/v1/test/adult-cert/{mbrId}"
    }

    companion object {

    }

}
