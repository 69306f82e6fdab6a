/*
 * Fetches the brand store category tab header with a GET to the front domain, putting the shop id
 * in the path and the caller's parameters in the query. setData must run before createCall,
 * because createCall reads the id and the map that setData fills.
 */
package com.minolio.feature.brandstore.scfilter.category.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.RequestParams2

/**
 * 브랜드스토어 > 카테고리 탭 헤더
 */
internal class ReqBrandStoreSubCategoryHeader : BaseApiRequest<ReqBrandStoreSubCategoryHeader>() {

    fun setData(spcShopId: String?, params: RequestParams2) {
        this.spcShopId = spcShopId.orEmpty()
        // Clearing first keeps keys from an earlier setData call out of this request, and null
        // values are sent as empty text.
        queryParams.clear()

        val size = params.size()
        for (index in 0 until size) {
            queryParams[params.keyAt(index)] = params.valueAt(index)?.toString().orEmpty()
        }
    }

    private var spcShopId = ""
    private val queryParams = mutableMapOf<String, String>()

    override fun createCall(): Call<*> =
        buildSsgNetApi(reqHost).service(Service::class.java).call(spcShopId, queryParams)

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath() = "/specialbrand/cate/header/{spcShopId}".replace("{spcShopId}", spcShopId)

    override fun getFrontApiVersion() = 2

    override fun isFrontApi() = true

    interface Service {
        @GET("/specialbrand/cate/header/{spcShopId}")
        fun call(@Path("spcShopId") spcShopId: String, @QueryMap query: Map<String, String>?): Call<GetFrontCommonData<BrandStoreDiData>>
    }

    companion object
}
