/*
 * Sends a POST to a review-registration info JSON file on the CDN host and parses the reply as
 * GetReviewRegiInfo. The file name takes itemId and postngClsCd joined by an underscore, and the
 * body is the base request's netRawJsonObject. Both fields must be set first.
 */
package com.minolio.feature.product.review.data.datastore

import com.google.gson.JsonObject
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqCdnReviewRegiInfo : BaseApiRequest<ReqCdnReviewRegiInfo>() {
    companion object {}
    override fun getReqHost(): String = AppConfig.getInstance().uiSsgCdnDomain
    override fun getReqPath(): String = "/ui/app/feature/prod/review/json/common/data/test_review_regi_info_{itemId_postngClsCd}.json"
    interface Service {
        @POST("/ui/app/feature/prod/review/json/common/data/test_review_regi_info_{itemId_postngClsCd}.json")
        fun call(@Path(value = "itemId_postngClsCd", encoded = true) path: String?, @Body body: JsonObject?): Call<GetReviewRegiInfo>
    }

    var itemId: String = ""
    var postngClsCd: String = ""

    override fun createCall(): Call<*> {
        // For example, itemId "1000" with postngClsCd "10" gives
        // test_review_regi_info_1000_10.json.
        return this.buildSsgNetApi(reqHost).service(Service::class.java)
            .call(itemId + "_" + postngClsCd, netRawJsonObject)
    }
}
