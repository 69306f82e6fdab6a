/*
 * Posts a JSON body to savePdtCommWithRecomAttr.ssg on the apps domain and types the reply as
 * ReviewRegResult; createCall passes reqHost to buildSsgNetApi, gets a Service from it and calls
 * it with getNetRawJsonObject().
 */
package com.minolio.feature.product.review.data.datastore

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.minolio.feature.product.review.data.entity.ReviewRegResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

@StabilityInferred(parameters = 0)
class ReqReviewRegi : BaseApiRequest<ReqReviewRegi>() {
    companion object {}

    /**
     * Read from the DomainConfig singleton on each call, not cached here.
     */
    override fun getReqHost(): String = DomainConfig.getInstance().getAppsDomain()

    override fun getReqPath(): String = "/api/postng/savePdtCommWithRecomAttr.ssg"

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost)
            .service(Service::class.java)
            .call(getNetRawJsonObject())
    }

    interface Service {
        /**
         * Must match getReqPath; change both together.
         */
        @POST("/api/postng/savePdtCommWithRecomAttr.ssg")
        fun call(@Body map: JsonObject?): Call<ReviewRegResult>
    }
}
