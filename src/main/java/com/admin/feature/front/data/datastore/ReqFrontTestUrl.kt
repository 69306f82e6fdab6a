/*
 * Fetches the tester JSON document with a Retrofit GET and parses it into FrontTestDiData;
 * getReqHost supplies the base URL and Service supplies the request.
 */
package com.admin.feature.front.data.datastore

import com.admin.feature.front.data.entity.FrontTestDiData
import retrofit2.Call
import retrofit2.http.GET
import unnamed.BaseApiRequest

class ReqFrontTestUrl : BaseApiRequest<ReqFrontTestUrl>() {

    companion object {}

    override fun createCall(): Call<FrontTestDiData> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java).call()
    }

    override fun getReqHost(): String {
        return "https://testbox.example"
    }

    override fun getReqPath(): String {
        return "/bos/common/json/display_tester.json"
    }

    interface Service {
        /**
         * This path repeats getReqPath, so a change to one must be made to the other.
         */
        @GET("/bos/common/json/display_tester.json")
        fun call(): Call<FrontTestDiData>
    }
}
