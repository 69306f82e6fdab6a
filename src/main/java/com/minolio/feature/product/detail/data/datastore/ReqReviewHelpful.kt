/*
 * POSTs to the review path on the front domain and reports itself as a front API of version 1. The
 * response is GetFrontCommonData holding a String.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqReviewHelpful : BaseApiRequest<ReqReviewHelpful>() {

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<String>>?
    }

    companion object {
        /**
         * Unlike the other request paths here, this one is public and has no .ssg suffix.
         */
        const val PATH = "/review/postngLibu"
    }

    /**
     * Narrows the return type to the nullable typed call, so callers get
     * GetFrontCommonData<String> without a cast but must handle null.
     */
    override fun createCall(): Call<GetFrontCommonData<String>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }
}
