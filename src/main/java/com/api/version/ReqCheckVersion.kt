/*
 * Sends a GET version check to the front domain with the app version name and app number as query
 * parameters, and reads the reply as GetFrontCommonData wrapping ApiVersion. The overrides tell
 * the base class this is a front API at version 1.
 */
package com.api.version

import androidx.collection.ArrayMap
import com.api.abcmm.GetFrontCommonData
import com.api.version.data.ApiVersion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.AppNumberResolver
import unnamed.BaseApiRequest
import unnamed.DeviceInfoUtils
import unnamed.AppConfig as DomainConfig

class ReqCheckVersion : BaseApiRequest<ReqCheckVersion>() {
    companion object {
        private const val PATH = "/mobile/check/version"
    }

    interface Service {
        @GET("/mobile/check/version")
        fun call(@QueryMap params: Map<String, String>): Call<GetFrontCommonData<ApiVersion>>
    }

    override fun createCall(): Call<GetFrontCommonData<ApiVersion>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getRequestParam())
    }

    /**
     * Built fresh on each call, so both values are read when createCall runs.
     */
    private fun getRequestParam(): Map<String, String> {
        val queryParams = ArrayMap<String, String>()
        queryParams.put("aplVer", DeviceInfoUtils.getVersionName())
        queryParams.put("mobilAppNo", AppNumberResolver.getAppNo())
        return queryParams
    }

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath(): String = PATH

    override fun isFrontApi(): Boolean = true

    override fun getFrontApiVersion(): Int = 1
}
