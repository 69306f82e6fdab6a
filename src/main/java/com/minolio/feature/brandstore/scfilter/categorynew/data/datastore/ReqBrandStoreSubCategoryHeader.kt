/*
 * Builds a front-API version 2 GET request for a brand store's sub-category header. setData stores
 * the shop id and copies the request parameters into a string map. createCall hands both to the
 * Retrofit Service, which puts the id into the path and sends each map entry as a query parameter,
 * so setData must run first.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.RequestParams

class ReqBrandStoreSubCategoryHeader: BaseApiRequest<ReqBrandStoreSubCategoryHeader>() {

    companion object {
    }

    override fun isFrontApi(): Boolean = true
    override fun getFrontApiVersion(): Int = 2
    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    /**
     * The {spcShopId} placeholder is filled from the stored id. Before setData runs the id is
     * empty, so the path ends in a slash.
     */
    override fun getReqPath(): String = "/specialbrand/cate/header/{spcShopId}".replace("{spcShopId}", spcShopId)

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(spcShopId, queryParams)
    }

    private var spcShopId = ""

    private val queryParams: MutableMap<String, String> = mutableMapOf()

    fun setData(spcShopId: String?, params: RequestParams) {

        this.spcShopId = spcShopId ?: ""

        queryParams.clear()

        for (i in 0 until params.size()) {
            val key = params.keyAt(i)
            // A null value is sent as an empty string rather than dropped, and a repeated key
            // keeps its last value.
            val value = params.valueAt(i)?.toString() ?: ""
            queryParams[key] = value
        }
    }



    interface Service {
        @GET("/specialbrand/cate/header/{spcShopId}")
        fun call(@Path("spcShopId") spcShopId: String, @QueryMap query: Map<String, String>?): Call<GetFrontCommonData<BrandStoreDiData>>
    }
}
