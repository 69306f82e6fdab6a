/*
 * Builds the search result request. Assigning dynamicPath copies each query parameter into
 * parameters and stores the path before "?", falling back to DEFAULT_URL. On createCall,
 * buildRequestBody adds count and itemImgSize to requestParams unless the path contains
 * DEFAULT_URL. It then builds the POST body sent to the search domain. mergeParams copies the
 * stored parameters into another RequestParams.
 */
package com.minolio.feature.search.data.datasource

import android.net.Uri
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.search.data.entity.SearchModule
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.ItemImageSize
import unnamed.RequestParamsUtils as RequestParamUtils
import unnamed.RequestParams

class ReqSearchNewResult : ApiRequest<ReqSearchNewResult>() {
     // 동적으로 설정되는 요청 URL
    var dynamicPath: String = ""
        set(rawPath) {
            field = parsePathAndParams(rawPath)
        }

    override fun createCall(): Call<GetCommonData<SearchModule<ModuleResultData>>> {
        return getNetworkClient(reqHost).service(Service::class.java)
            .call(dynamicPath, buildRequestBody())
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().searchDomain
    }

    override fun getReqPath(): String {
        // This returns the placeholder, not the resolved path, unlike the brand request, which
        // returns dynamicPath.
        return PATH
    }

    fun mergeParams(sendParams: RequestParams) {
        var prevSearchParams: RequestParams? = parameters
        // An empty parameter set is treated like null, so nothing is copied.
        if (prevSearchParams?.isEmpty == true) {
            prevSearchParams = null
        }
        if (prevSearchParams != null) {
            // Each key is read by index and its value fetched as a string before being added to
            // sendParams.
            for (i in 0 until prevSearchParams.size()) {
                RequestParamUtils.addParameter(
                    sendParams,
                    prevSearchParams.keyAt(i) as String,
                    prevSearchParams.getString(prevSearchParams.keyAt(i))
                )
            }
        }
    }

    /**
     * 압축된 Path를 두 부분으로 분리한다. URI 와 QueryString 으로 분할
     */
    private fun parsePathAndParams(rawPath: String): String {
        return try {
            val uri = Uri.parse(rawPath)
            // Example: "api/searchStore?q=shoe&page=2" adds q=shoe and page=2 to parameters, and
            // the path "api/searchStore" is kept.
            for (key in uri.queryParameterNames) {
                RequestParamUtils.addParameter(
                    parameters,
                    key,
                    uri.getQueryParameter(key)
                )
            }
            val parsePath = rawPath.split("?")[0]
            if (parsePath.isBlank()) DEFAULT_URL else parsePath
        } catch (e: Exception) {
            // On any failure the path falls back to DEFAULT_URL, but parameters added before the
            // failure stay.
            DEFAULT_URL
        }
    }

    /**
     * 검색 필수 패러미터를 설정하고 준비된 패러미터로 body 를 생성한다.
     */
    private fun buildRequestBody(): JsonObject {
        // Paths containing DEFAULT_URL, such as "api/searchAll", get neither count nor
        // itemImgSize. Any other path, including STORE_URL, gets count 40.
        if (!dynamicPath.contains(DEFAULT_URL)) {
            RequestParamUtils.addParameter(requestParams, "count", "40")
            RequestParamUtils.addParameter(
                requestParams,
                "itemImgSize",
                ItemImageSize.itemImageWidth
            )
        }
        return getNetJsonObject(false)
    }

    internal interface Service {
        @POST(PATH)
        fun call(
            @Path(
                value = "fullUrl",
                encoded = true
            ) path: String, @Body body: JsonObject?
        ): Call<GetCommonData<SearchModule<ModuleResultData>>>
    }

    companion object {
        const val DEFAULT_URL = "api/searchAll"
        const val STORE_URL = "api/searchStore"
        const val PATH = "{fullUrl}"
        const val PARAM_ADMALL_YN = "adMallYn"
    }
}
