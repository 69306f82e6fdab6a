/*
 * Builds the brand search request. Assigning dynamicPath cleans the path, and createCall then
 * posts the request JSON to that path on the search domain. The Retrofit service's whole path is a
 * single placeholder. Any query string in an assigned path is dropped, and a blank remainder falls
 * back to DEFAULT_URL. createCall reads the stored path as it is, so it should be assigned first.
 */
package com.minolio.feature.search.data.datasource

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.search.data.entity.SearchModule
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig

class ReqSearchNewBrand :
    ApiRequest<ReqSearchNewBrand>() {
    var dynamicPath: String = ""
        set(value) {
            field = sanitizePath(value)
        }

    override fun createCall(): Call<GetCommonData<SearchModule<ModuleFilterData>>> {
        return getNetworkClient(reqHost).service(
            Service::class.java
        ).call(dynamicPath, getNetJsonObject(false))
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().searchDomain
    }

    override fun getReqPath(): String {
        return dynamicPath
    }

    /**
     * 준비한 dynamicPath 를 검사 및 정리한다.
     */
    private fun sanitizePath(rawPath: String): String {
        return try {
            // Example: "/api/brandDtl?id=3" keeps "/api/brandDtl", while "?id=3" leaves an empty
            // string and so yields DEFAULT_URL.
            val parsePath = rawPath.split("?")[0]
            if (parsePath.isBlank()) DEFAULT_URL else parsePath
        } catch (e: Exception) {
            DEFAULT_URL
        }
    }

    /**
     * Setting encoded to true lets slashes in the supplied path reach the URL unescaped, so one
     * placeholder can carry a multi-segment path.
     */
    internal interface Service {
        @POST(PATH)
        fun call(
            @Path(
                value = "fullUrl",
                encoded = true
            ) path: String, @Body body: JsonObject?
        ): Call<GetCommonData<SearchModule<ModuleFilterData>>>
    }

    companion object {
        // 브랜드관 API
        const val DEFAULT_URL = "/api/brandDtl"
        const val PATH = "{fullUrl}"
    }
}
