/*
 * Builds the POST request for the review-best list in the bottom corner. It shares
 * FrequentlyBestDiData with ReqFrequentlyRepurchaseBest, and only the path differs. The request
 * body is getNetJsonObject, sent to the host from getReqHost.
 */
package com.minolio.feature.nontemplate.frequently.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqFrequentlyReviewBest : BaseApiRequest<ReqFrequentlyReviewBest>() {

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 1

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/frequent-purchase/bottom-corner/review-best"
    }

    override fun createCall(): Call<GetFrontCommonData<FrequentlyBestDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        /**
         * Keep in step with getReqPath, since the request goes to this annotated path.
         */
        @POST("/frequent-purchase/bottom-corner/review-best")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<FrequentlyBestDiData>>?
    }

    companion object

}
