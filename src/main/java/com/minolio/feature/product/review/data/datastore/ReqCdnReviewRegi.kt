/*
 * Sends a POST to a review-registration JSON file on the CDN host and parses the reply as
 * ReviewRegResult. createCall joins itemId and postngClsCd with an underscore to fill the file
 * name, and it sends the base request's netRawJsonObject as the body.
 */
package com.minolio.feature.product.review.data.datastore

import com.google.gson.JsonObject
import com.minolio.feature.product.review.data.entity.ReviewRegResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqCdnReviewRegi : BaseApiRequest<ReqCdnReviewRegi>() {
    companion object {}
    override fun getReqHost(): String = AppConfig.getInstance().uiSsgCdnDomain
    override fun getReqPath(): String = "/ui/app/feature/prod/review/json/common/data/test_review_regi_{itemId_postngClsCd}.json"
    interface Service {
        @POST("/ui/app/feature/prod/review/json/common/data/test_review_regi_{itemId_postngClsCd}.json")
        fun call(@Path(value = "itemId_postngClsCd", encoded = true) path: String?, @Body body: JsonObject?): Call<ReviewRegResult>
    }

    /**
     * These fields are not checked, so if they are left unset the segment is only the underscore.
     */
    var itemId: String = ""
    var postngClsCd: String = ""

    override fun createCall(): Call<*> {
        // encoded = true passes the joined segment into the path unescaped.
        return this.buildSsgNetApi(reqHost).service(Service::class.java)
            .call(itemId + "_" + postngClsCd, netRawJsonObject)
    }
}
