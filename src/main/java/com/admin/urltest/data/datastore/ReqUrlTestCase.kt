/*
 * Defines the GET request for the URL test case list: the host and path it reports, and a Retrofit
 * service whose call yields a UrlTestCaseResult.
 */
package com.admin.urltest.data.datastore

import com.admin.urltest.data.entity.UrlTestCaseResult
import retrofit2.Call
import retrofit2.http.GET
import unnamed.BaseApiRequest

class ReqUrlTestCase : BaseApiRequest<ReqUrlTestCase>() {
    companion object

    fun interface Service {
        @GET("/bos/common/json/app_tester.json")
        fun call(): Call<UrlTestCaseResult>
    }

    override fun getReqHost(): String = "https://testbox.example"

    override fun getReqPath(): String = "/bos/common/json/app_tester.json"

    override fun createCall(): Call<UrlTestCaseResult> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call()
    }
}
