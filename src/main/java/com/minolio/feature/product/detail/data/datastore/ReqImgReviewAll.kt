/*
 * Fetches the full image review list from a postng route on the apps domain, posting the
 * getNetJsonObject body. Both Service.call and createCall declare a nullable Call with nullable
 * payload types, so callers must handle a null call, null wrapper data and a null
 * ImgReviewBaseData.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqImgReviewAll : BaseApiRequest<ReqImgReviewAll>() {
    companion object

    interface Service {
        @POST("/api/postng/imgCommentAll.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<ImgReviewBaseData?>?>?
    }

    /**
     * The concrete nullable Call type is declared here instead of Call<*>, which keeps the
     * ImgReviewBaseData payload type visible to callers.
     */
    override fun createCall(): Call<GetCommonData<ImgReviewBaseData?>?>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/api/postng/imgCommentAll.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
