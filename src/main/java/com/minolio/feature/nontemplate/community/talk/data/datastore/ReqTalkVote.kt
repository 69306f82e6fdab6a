/*
 * Posts the JSON body from getNetJsonObject to the survey-answer path on the front domain and
 * types the answer as GetFrontCommonData<SurveyDiData>. Host, path and front API version come from
 * the overrides, and createCall assembles the call.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqTalkVote : BaseApiRequest<ReqTalkVote?>() {
    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    /**
     * Returns a Call that has not yet run; its type must match Service.call.
     */
    override fun createCall(): Call<GetFrontCommonData<SurveyDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetFrontCommonData<SurveyDiData>>?
    }

    companion object {
        const val PATH = "/disp-talks/surveys/answer"
    }
}
