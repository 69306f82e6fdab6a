/*
 * Builds the GET request for a cart progress-bar summary. Callers set both fields first;
 * createCall then sends them as query parameters through the Retrofit Service, aimed at the cart
 * host from AppConfig.
 */
package com.minolio.feature.product.unit.progressbar.service.datastore

import com.api.abcmm.result.CloudApiResult
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqProgressBar : BaseApiRequest<ReqProgressBar>() {
    /**
     * Both default to empty strings and are read only when createCall runs.
     */
    var shppTypeDtlCd: String = ""
    var siteNo: String = ""

    interface Service {
        @GET("/cart/query/progressbar/summary")
        fun call(
            @Query("shppTypeDtlCd") shppTypeDtlCd: String,
            @Query("siteNo") siteNo: String
        ): Call<CloudApiResult<ProgressBarDiData>>
    }


    override fun getReqHost(): String {
        return AppConfig.getInstance().cartApiDomain
    }

    override fun getReqPath(): String {
        return "/cart/query/progressbar/summary"
    }

    override fun createCall(): Call<CloudApiResult<ProgressBarDiData>> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(
            shppTypeDtlCd = shppTypeDtlCd,
            siteNo = siteNo,
        )
    }

    companion object
}
