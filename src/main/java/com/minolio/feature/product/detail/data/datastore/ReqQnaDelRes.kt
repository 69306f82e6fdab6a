/*
 * Deletes a product Q&A post through a postng route on the apps domain. It posts the
 * getNetJsonObject body and expects GetCommonData wrapping QnaDeleteResult. The route appears in
 * both the annotation and getReqPath, so the two must be kept equal.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqQnaDelRes : BaseApiRequest<ReqQnaDelRes>() {
    companion object

    interface Service {
        @POST("/api/postng/qnaDelete.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<QnaDeleteResult>>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/api/postng/qnaDelete.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
