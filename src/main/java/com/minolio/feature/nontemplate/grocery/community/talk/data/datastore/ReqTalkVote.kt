/*
 * Builds the POST request that submits an answer to a talk survey, decoding the response into
 * SurveyDiData. createCall binds the Retrofit Service to the frontDomain host and posts the
 * request's JSON body, read through netJsonObject, the property form of getNetJsonObject().
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTalkVote : BaseApiRequest<ReqTalkVote>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<SurveyDiData>>? {
        val serviceApi: Service = buildSsgNetApi(reqHost).service(Service::class.java)
        val jsonObject = netJsonObject
        return serviceApi.call(jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<SurveyDiData>>?
    }

    companion object {
        /**
         * getReqPath also returns this constant, so the annotation and the reported path stay
         * identical.
         */
        const val PATH = "/disp-talk/surveys/answer"
    }
}
