/*
 * Posts the inherited JSON body to the front domain's category detail endpoint, and parses the
 * reply as front common data holding a page of category items and sort filters. Unlike the header
 * request, it uses front API version 1 and passes no adapter factory to buildSsgNetApi.
 */
package com.minolio.feature.brandstore.scfilter.category.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * 브랜드스토어 > 카테고리 탭 > 아이템
 */
internal class ReqBrandStoreSubCategoryItem : BaseApiRequest<ReqBrandStoreSubCategoryItem>() {

    override fun createCall(): Call<GetFrontCommonData<BrandStoreSubCategoryItemDiData>> =
        buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath() = "/specialbrand/cate/detail"

    /** 프론트 api 버전 */
    override fun getFrontApiVersion() = 1

    /** 프론트 api 사용 시 true */
    override fun isFrontApi() = true

    interface Service {
        @POST("/specialbrand/cate/detail")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<BrandStoreSubCategoryItemDiData>>
    }

    companion object
}
