/*
 * Sends contents as a query parameter, along with the JSON body from getNetJsonObject, to the
 * keyword-check path on the front domain. Unlike the sibling requests, it types the answer as
 * CloudApiResult<CommentRmKeywordDiData>.
 */
package com.minolio.feature.nontemplate.community.talk.data.datastore

import com.api.abcmm.result.CloudApiResult
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainManager

class ReqCommentRMKeyword : BaseApiRequest<ReqCommentRMKeyword?>() {
    /**
     * This is read only when createCall runs, so set it before then. Left empty, it is still sent
     * as a blank contents value.
     */
    var contents = ""

    override fun getReqPath(): String = PATH

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainManager.getInstance().getFrontDomain()
    }

    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<CloudApiResult<CommentRmKeywordDiData>>? {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(contents, getNetJsonObject())
    }

    interface Service {
        // /rmkeyword/check/review
        @POST(PATH)
        fun call(@Query("contents") contents: String, @Body param: JsonObject?): Call<CloudApiResult<CommentRmKeywordDiData>>?
    }

    companion object {
        const val PATH = "/rmkeyword/check/review"
    }
}
