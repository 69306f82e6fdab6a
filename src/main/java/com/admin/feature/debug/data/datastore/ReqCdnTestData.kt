/*
 * Builds a Retrofit call that fetches a file from the CDN host in AppConfig, using jsonPath as its
 * path, and parses the response into GetCdnData.
 */
package com.admin.feature.debug.data.datastore

import com.admin.feature.debug.data.entity.GetCdnData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.BaseApiRequest

/**
 * CDN 연동 테스트를 위한 요청 클래스
 */
class ReqCdnTestData : BaseApiRequest<ReqCdnTestData>() {

    var jsonPath : String? = null

    override fun getReqHost(): String {
        return AppConfig.getInstance().uiSsgCdnDomain
    }

    override fun getReqPath(): String {
        return "/ui/app/{jsonPath}"
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(jsonPath)
    }

    interface Service {
        /**
         * With encoded = true, jsonPath goes into the URL as written, so any slashes in it stay
         * path separators.
         */
        @GET("/ui/app/{jsonPath}")
        fun call(@Path(value = "jsonPath", encoded = true) jsonPath : String?) : Call<GetCdnData<Any>>
    }

    companion object
}
