/*
 * Builds a front-API GET request, version 1, for the pickup store list of one site, limited to one
 * item and sent to the front domain from the app config. The path template in Service and in
 * getReqPath is the same string, and createCall fills it with siteNo.
 */
package com.minolio.feature.product.unit.storepick.data.datastore

import androidx.collection.ArrayMap
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.unit.storepick.data.entity.StorePickStore
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqStorePickStoreList(val siteNo: String, val itemId: String) : BaseApiRequest<ReqStorePickStoreList>() {
    companion object

    interface Service {
        @GET("/pickup/salestr/{siteNo}")
        fun call(
            @Path("siteNo") siteNo: String,
            @QueryMap queries: Map<String, String>,
        ): Call<GetFrontCommonData<StorePickStore>>
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/pickup/salestr/{siteNo}"
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    /**
     * Binds Service on the host from getReqHost, puts siteNo into the path placeholder and sends
     * itemId as the query string.
     */
    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(siteNo, getRequestParam())
    }

    private fun getRequestParam(): Map<String, String> {
        val urlParams = ArrayMap<String, String>()
        urlParams["itemId"] = itemId
        return urlParams
    }
}
