/*
 * Defines the POST request for note search. The host comes from the app config's apps domain and
 * the path is the fixed PATH. createCall builds a Retrofit service on that host and posts the
 * request's netJsonObject as the body, expecting MemoSearchData wrapped in GetCommonData.
 */
package com.minolio.feature.nontemplate.memo.model.datastore.search.search

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqMemoSearch : SsgFrontRequest<ReqMemoSearch>() {
    companion object {
        const val PATH = "/api/note/search.ssg"
    }

    override fun getReqHost(): String = FrontDomainProvider.getInstance().getAppsDomain()

    override fun getReqPath(): String = PATH

    override fun createCall(): Call<GetCommonData<MemoSearchData>> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * Both getReqPath and this annotation use PATH, so changing the constant moves both.
         */
        @POST(PATH)
        fun call(@Body args: JsonObject?): Call<GetCommonData<MemoSearchData>>
    }

}
