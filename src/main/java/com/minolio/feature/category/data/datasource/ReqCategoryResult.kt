/*
 * Builds a Retrofit POST for category results whose relative path is set at run time: assigning
 * dynamicPath moves a URL's query pairs into parameters and keeps the path, and createCall posts
 * buildRequestBody's JSON there on the apps domain.
 */
package com.minolio.feature.category.data.datasource

import android.net.Uri

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.category.data.entity.CategoryModule
import com.minolio.feature.comm.data.entity.ModuleResultData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.AppConfig
import unnamed.ItemImageSize
import unnamed.RequestParams
import unnamed.RequestParamsUtils

class ReqCategoryResult : ApiRequest<ReqCategoryResult>() {
    companion object {
        /**
         * With encoded = true Retrofit inserts the whole path unescaped, so its slashes survive.
         */
        const val PATH: String = "{fullUrl}"

        const val DEFAULT_URL = "api/category/categoryAll"
    }

    interface Service {
        @POST(PATH)
        fun call(@Path(value = "fullUrl", encoded = true) path: String, @Body body: JsonObject?): Call<GetCommonData<CategoryModule<ModuleResultData>>>
    }

    /**
     * The empty initial value skips the setter, and each assignment runs extractPath.
     */
    var dynamicPath: String = ""
        set(value) {
            field = extractPath(value)
        }

    override fun createCall(): Call<GetCommonData<CategoryModule<ModuleResultData>>> {
        return getApiClient(reqHost).service(Service::class.java).call(dynamicPath, buildRequestBody())
    }

    fun mergeParams(sendParams: RequestParams) {
        // Empty parameters become null here, so nothing is copied; values are copied as strings.
        val savedParams = parameters.takeIf { !it.isEmpty() }
        if (savedParams != null) {
            for (i in 0 until savedParams.size()) {
                RequestParamsUtils.addParameter(sendParams, savedParams.keyAt(i), savedParams.getString(savedParams.keyAt(i)))
            }
        }
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH


    // Moves the query parameters of the URL into the request parameters and returns the part before "?"
    fun extractPath(url: String): String {
        var rs = DEFAULT_URL
        // Any exception while parsing is swallowed and DEFAULT_URL is returned.
        try {
            val uri: Uri = Uri.parse(url)
            val queryNames: MutableSet<String> = uri.queryParameterNames

            val it: Iterator<String> = queryNames.iterator()
            while (it.hasNext()) {
                val key: String = it.next()
                RequestParamsUtils.addParameter(parameters, key, uri.getQueryParameter(key))
            }
            // For "api/a/b?x=1&y=2", x and y go to parameters and "api/a/b" is kept; "" or "?x=1"
            // leaves a blank head, so DEFAULT_URL is used.
            rs = url.split("?")[0]
            if (rs.isBlank()) {
                rs = DEFAULT_URL
            }
        } catch (exception: Exception) {
        }
        return rs
    }

    fun buildRequestBody(): JsonObject {
        // itemImgSize is added on every call, before serializing.
        RequestParamsUtils.addParameter(requestParams, "itemImgSize", ItemImageSize.itemImageWidth)
        return getNetJsonObject(false)
    }

}
