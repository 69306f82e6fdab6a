/*
 * Builds a cacheable GET for a brand store's sub-category header on the front domain, using API
 * version 1. setData must run before createCall: it stores the shop id and copies the sparse
 * params into string query pairs that Retrofit appends to the URL.
 */
package com.minolio.feature.brandstore.category.data.datastore

import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import unnamed.AppConfig
import unnamed.RequestParams as SparseParams

internal class ReqBrandStoreSubCategoryHeader: ApiRequest<ReqBrandStoreSubCategoryHeader>() {

    companion object {}

    private var spcShopId = ""

    private val queryParams = LinkedHashMap<String, String>()

    override fun createCall(): Call<*> {
        return frontRequest(reqHost).service(Service::class.java).call(spcShopId, queryParams)
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        // Fills the shop id into the same template that Service uses; for example, id 123 gives
        // /specialbrand/cate/header/123.ssg.
        return "/specialbrand/cate/header/{spcShopId}.ssg".replace("{spcShopId}", spcShopId)
    }

    override fun isCacheable(): Boolean {
        return true
    }

    fun setData(spcShopId: String?, params: SparseParams) {
        this.spcShopId = spcShopId ?: ""
        // Clearing first makes a second call replace, rather than merge, the earlier pairs; null
        // values become empty strings, and LinkedHashMap keeps the params' order.
        queryParams.clear()
        for (i in 0 until params.size()) {
            queryParams[params.keyAt(i)] = (params.valueAt(i)?.toString() ?: "")
        }
    }

    internal interface Service {

        @GET("/specialbrand/cate/header/{spcShopId}.ssg")
        fun call(
            @Path("spcShopId") spcShopId: String,
            @QueryMap query: Map<String, String>?
        ): Call<GetFrontCommonData<BrandStoreDiData>>
    }
}
