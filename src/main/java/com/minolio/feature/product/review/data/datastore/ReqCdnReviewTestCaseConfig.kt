/*
 * Fetches the fixed review test-case config JSON from the CDN host with a GET that has no
 * parameters or body. The reply is parsed as GetProdTestCaseConfig, the same entity the product
 * test-case requests use.
 */
package com.minolio.feature.product.review.data.datastore

import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig

import retrofit2.Call
import retrofit2.http.GET

import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqCdnReviewTestCaseConfig : BaseApiRequest<ReqCdnReviewTestCaseConfig>() {
    companion object {}
    override fun getReqHost(): String = AppConfig.getInstance().uiSsgCdnDomain
    override fun getReqPath(): String = "/ui/app/feature/prod/review/json/common/prod_review_test_config.json"
    interface Service {
        @GET("/ui/app/feature/prod/review/json/common/prod_review_test_config.json")
        fun call(): Call<GetProdTestCaseConfig>
    }

    /**
     * There is nothing to fill in, so every instance requests the same file.
     */
    override fun createCall(): Call<*> {
        return this.buildSsgNetApi(reqHost).service(Service::class.java)
            .call()
    }
}
