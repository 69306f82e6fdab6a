/*
 * Fetches a JSON file from the UI CDN domain and parses it as GetProdTestCaseConfig. The file name
 * is the fileName constructor value.
 */
package com.minolio.feature.product.detail.data.datastore.config

import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCdnProdTestCaseConfig(val fileName: String) : BaseApiRequest<ReqCdnProdTestCaseConfig>() {

    interface Service {
        @GET(PATH)
        fun call(@Path("fileName") fileName: String): Call<GetProdTestCaseConfig>
    }

    companion object {
        private const val PATH = "/ui/app/feature/prod/detail/json/common/{fileName}.json"
    }

    override fun createCall(): Call<*> {
        // fileName fills {fileName}, so "abc" requests
        // /ui/app/feature/prod/detail/json/common/abc.json. getReqPath returns the template with
        // the placeholder still in it.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(fileName)
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().uiSsgCdnDomain
    }

    override fun getReqPath(): String {
        return PATH
    }
}
