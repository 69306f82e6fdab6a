/*
 * Sends a POST to a review-modification JSON file on the CDN host and parses the reply as Result.
 * createCall fills the path placeholder with itemId and postngClsCd joined by an underscore. It
 * sends the base request's netRawJsonObject as the body, so both fields must be set before the
 * call is created.
 */
package com.minolio.feature.product.review.data.datastore

import com.api.abcmm.result.Result
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqCdnReviewMod : BaseApiRequest<ReqCdnReviewMod>() {
    companion object {}
    override fun getReqHost(): String = AppConfig.getInstance().uiSsgCdnDomain
    override fun getReqPath(): String = "/ui/app/feature/prod/review/json/common/data/test_review_mod_{itemId_postngClsCd}.json"
    interface Service {
        @POST("/ui/app/feature/prod/review/json/common/data/test_review_mod_{itemId_postngClsCd}.json")
        fun call(@Path(value = "itemId_postngClsCd", encoded = true) path: String?, @Body body: JsonObject?): Call<Result>
    }

    var itemId: String = ""
    var postngClsCd: String = ""

    /**
     * With itemId "1000" and postngClsCd "10", the file becomes test_review_mod_1000_10.json.
     * encoded = true makes Retrofit insert the segment as it is.
     */
    override fun createCall(): Call<*> {
        return this.buildSsgNetApi(reqHost).service(Service::class.java)
            .call(itemId + "_" + postngClsCd, netRawJsonObject)
    }
}
