/*
 * Fetches brand store category data the same way as ReqBrandStore and differs only in PATH and the
 * reply type GetCommonData<BrandStoreCategoryData>. createCall builds Service on the API client
 * from getApiClient for the apps domain and POSTs getNetJsonObject() as the body.
 */
package com.minolio.base.data.datastore.specialstore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqBrandStoreCategory : ApiRequest<ReqBrandStoreCategory>() {
    override fun getReqPath(): String {
        return PATH
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun createCall(): Call<GetCommonData<BrandStoreCategoryData>>? {
        return getApiClient(reqHost).service(ReqBrandStoreCategory.Service::class.java)
            .call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject): Call<GetCommonData<BrandStoreCategoryData>>?
    }

    companion object {
        const val PATH = "api/brandStore/category.ssg"
    }
}
