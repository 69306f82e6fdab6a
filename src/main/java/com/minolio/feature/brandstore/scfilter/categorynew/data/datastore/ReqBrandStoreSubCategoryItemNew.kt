/*
 * Builds a front-API version 2 POST request for a brand store sub-category's items. createCall
 * sends the object from getNetJsonObject as the JSON body and types the response as a common front
 * wrapper around BrandStoreSubCategoryItemNewDiData.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqBrandStoreSubCategoryItemNew: BaseApiRequest<ReqBrandStoreSubCategoryItemNew>() {

    companion object {
    }

    override fun isFrontApi(): Boolean = true
    override fun getFrontApiVersion(): Int = 2
    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = "/specialbrand/cate/detail"

    override fun createCall(): Call<GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        @POST("/specialbrand/cate/detail")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<BrandStoreSubCategoryItemNewDiData>>
    }
}
