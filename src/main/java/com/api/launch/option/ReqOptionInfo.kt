/*
 * Describes one POST to the option-info path on the configured front domain, typed to return
 * OptionInfoDiData inside GetFrontCommonData. Base-class hooks supply host, path and version, and
 * createCall builds the Retrofit call from them.
 */
package com.api.launch.option

import com.api.abcmm.GetFrontCommonData
import com.api.launch.option.data.OptionInfoDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqOptionInfo : BaseApiRequest<ReqOptionInfo>() {
    companion object {
        private const val PATH = "/mobile/option/info"
    }

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean = true

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<OptionInfoDiData>>
    }

    override fun createCall(): Call<GetFrontCommonData<OptionInfoDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }
}
