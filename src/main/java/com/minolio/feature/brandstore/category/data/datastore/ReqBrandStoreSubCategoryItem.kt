/*
 * Builds a cacheable POST to /specialbrand/cate/detail.ssg on the front domain, using API version
 * 1, sending requestParams() as the JSON body and reading the reply as brand-store sub-category
 * items.
 */
package com.minolio.feature.brandstore.category.data.datastore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig

internal class ReqBrandStoreSubCategoryItem: ApiRequest<ReqBrandStoreSubCategoryItem>() {

    companion object {}

    override fun createCall(): Call<GetFrontCommonData<BrandStoreSubCategoryItemDiData>> {
        return frontRequest(reqHost).service(Service::class.java).call(requestParams())
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        // Must stay equal to the @POST path in Service; getReqPath only reports the path, while
        // Retrofit sends to the annotation's path.
        return "/specialbrand/cate/detail.ssg"
    }

    override fun isCacheable(): Boolean {
        return true
    }

    internal interface Service {

        @POST("/specialbrand/cate/detail.ssg")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<BrandStoreSubCategoryItemDiData>>
    }
}
