/*
 * Builds one GET request for the URL test case JSON on top of BaseApiRequest, with a fixed host
 * and path. createCall passes the host to buildSsgNetApi, takes the Service interface from it and
 * calls call(), so the request targets API_PATH on that host.
 */
package com.admin.feature.urltest.data.datastore

import com.admin.feature.urltest.data.entity.UrlTestCaseResult
import retrofit2.Call
import retrofit2.http.GET
import unnamed.BaseApiRequest

class ReqUrlTestCase : BaseApiRequest<ReqUrlTestCase>() {

    interface Service {
        @GET(API_PATH)
        fun call(): Call<UrlTestCaseResult>
    }

    override fun createCall(): Call<UrlTestCaseResult> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call()
    }

    override fun getReqHost(): String {
        return "https://urltest.example"
    }

    override fun getReqPath(): String {
        return API_PATH
    }

    companion object {
        private const val API_PATH = "/bos/common/json/app_tester.json"
    }


}
