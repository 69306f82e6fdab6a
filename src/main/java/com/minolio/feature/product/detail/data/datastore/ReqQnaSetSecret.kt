/*
 * Changes the secret setting of a product Q&A post through a postng route on the apps domain. It
 * posts the getNetJsonObject body and expects GetCommonData wrapping QnaSetSecretResult. The route
 * string is duplicated in the annotation and getReqPath.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqQnaSetSecret : BaseApiRequest<ReqQnaSetSecret>() {
    companion object

    interface Service {
        @POST("/api/postng/ajaxItemQaSecretPostng.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<QnaSetSecretResult>>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getNetJsonObject())
    }

    override fun getReqPath(): String {
        return "/api/postng/ajaxItemQaSecretPostng.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }
}
