/*
 * Fetches the brand store's basic info. createCall builds Service on the API client from
 * getApiClient for the apps domain and POSTs getNetJsonObject() as the body, with the reply typed
 * as GetCommonData<BrandStoreData>. PATH is shared by getReqPath and the @POST annotation, so the
 * two cannot drift apart.
 */
package com.minolio.base.data.datastore.specialstore

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqBrandStore : ApiRequest<ReqBrandStore>() {
    override fun getReqPath(): String {
        return PATH
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun createCall(): Call<GetCommonData<BrandStoreData>>? {
        return getApiClient(reqHost).service(ReqBrandStore.Service::class.java)
            .call(getNetJsonObject())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body param: JsonObject): Call<GetCommonData<BrandStoreData>>?
    }

    companion object {
        const val PATH = "/api/brandStore/basicInfo.ssg"
    }
}
