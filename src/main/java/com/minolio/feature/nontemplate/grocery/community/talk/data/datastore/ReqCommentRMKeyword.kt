/*
 * Builds the POST request that checks reply text against the keyword endpoint. It returns
 * CommentRmKeywordDiData inside a CloudApiResult, not the GetFrontCommonData wrapper the other
 * talk requests use. The text is sent as the "contents" query parameter, while the JSON body goes
 * in the request body.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.datastore

import com.api.abcmm.result.CloudApiResult
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCommentRMKeyword : BaseApiRequest<ReqCommentRMKeyword>() {
    /**
     * This is read only when createCall runs, so assign it before the call is built.
     */
    var contents : String = ""

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun getFrontApiVersion(): Int = 1
    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<CloudApiResult<CommentRmKeywordDiData>>? {
        val api = buildSsgNetApi(reqHost)
        val service: Service = api.service(Service::class.java)
        val jsonObject = netJsonObject
        return service.call(contents, jsonObject)
    }

    interface Service {
        @POST(PATH)
        fun call(@Query(value = "contents" ) contents : String, @Body jsonObject: JsonObject?) : Call<CloudApiResult<CommentRmKeywordDiData>>?
    }

    companion object {
        const val PATH = "/rmkeyword/check/review"
    }
}
