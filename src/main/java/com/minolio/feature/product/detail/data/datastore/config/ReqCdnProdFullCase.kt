/*
 * GETs a named JSON file from the UI CDN domain, filling the apiName constructor value into the
 * path. The payload is left untyped as GetCommonData<Any>.
 */
package com.minolio.feature.product.detail.data.datastore.config

import com.api.abcmm.GetCommonData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCdnProdFullCase(private val apiName: String) : BaseApiRequest<ReqCdnProdFullCase>() {

    interface Service {
        @GET(PATH)
        fun call(@Path("apiName") apiName: String): Call<GetCommonData<Any>>
    }

    companion object {
        private const val PATH = "/ui/app/feature/prod/detail/json/common/full_case_data/{apiName}.json"
    }

    override fun createCall(): Call<*> {
        // Retrofit substitutes apiName into {apiName}, so "abc" requests
        // .../full_case_data/abc.json. getReqPath still returns the unfilled template.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(apiName)
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().uiSsgCdnDomain
    }

    override fun getReqPath(): String {
        return PATH
    }
}
