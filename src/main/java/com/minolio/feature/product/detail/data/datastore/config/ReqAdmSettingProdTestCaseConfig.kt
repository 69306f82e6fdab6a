/*
 * GETs a fixed JSON file with no body or parameters and parses it as GetProdTestCaseConfig, the
 * same type ReqCdnProdTestCaseConfig reads.
 */
package com.minolio.feature.product.detail.data.datastore.config

import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import retrofit2.Call
import retrofit2.http.GET
import unnamed.BaseApiRequest

class ReqAdmSettingProdTestCaseConfig : BaseApiRequest<ReqAdmSettingProdTestCaseConfig>() {

    interface Service {
        @GET(PATH)
        fun call(): Call<GetProdTestCaseConfig>
    }

    companion object {
        private const val PATH = "/bos/common/json/detail_tester.json"
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call()
    }

    override fun getReqHost(): String {
        // The host is a literal here, not read from DomainConfig as in the other requests.
        return "https://assets.admin.example"
    }

    override fun getReqPath(): String {
        return PATH
    }
}
