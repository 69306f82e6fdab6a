/*
 * Retrofit interface for the sub-category header GET endpoint: the shop id fills the path segment
 * and each map entry becomes a query parameter.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface `ReqBrandStoreSubCategoryHeaderNew$Service` {
    @GET("/specialbrand/cate/header/{spcShopId}")
    fun call(@Path("spcShopId") spcShopId: String, @QueryMap query: Map<String, String>?): Call<GetFrontCommonData<BrandStoreDiData>>
}
