/*
 * Calls /appApi/{apiName}.ssg for image-mapped items. The constructor accepts either a bare api
 * name or a full path containing one. The init block reduces the path to the name once, and each
 * createCall adds the item image width parameter before building the body and placing the name
 * into the template.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.BaseApiRequest
import unnamed.ImageUrls
import unnamed.RequestParamsUtils as ParamUtils

/**
 * 전체 path 또는 apiName을 받아 /appApi/{apiName}.ssg API를 호출한다.
 */
class ReqImgAssoItem(path: String): BaseApiRequest<ReqImgAssoItem>() {

    // @Path는 request param을 의미하면서 encoded URL로 type을 선언한다
    interface Service  {
        /**
         * Because encoded is true, a name that still contains slashes goes into the URL without
         * escaping.
         */
        @POST("/appApi/{apiName}.ssg")
        fun call(
            @Path(encoded = true, value = "apiName") path: String?,
            @Body body: JsonObject?
        ): Call<GetCommonData<CmmImgMappingItem>>
    }

    /**
     * This is assigned once in init. It holds the text between the first "/appApi/" and the next
     * ".ssg", or the whole constructor argument when that pattern is missing.
     */
    private val apiName: String

    /**
     * 전체 path를 apiName으로 변환한다.
     */
    private fun extractApiName(path: String): String {
        var tmpApiName = path

        val startDelimiter = "/appApi/"
        val endDelimiter = ".ssg"

        // The ".ssg" search begins after the end of "/appApi/", so a ".ssg" that appears earlier
        // does not count, and endIndex can never come before startIndex.
        if (path.contains(startDelimiter) && path.indexOf(endDelimiter, path.indexOf(startDelimiter) + startDelimiter.length) >= 0) {
            var startIndex: Int = path.indexOf(startDelimiter)

            startIndex += startDelimiter.length

            val endIndex: Int = path.indexOf(endDelimiter, startIndex)

            tmpApiName = path.substring(startIndex, endIndex)
        }

        return tmpApiName
    }

    override fun createCall(): Call<*> {
        // The image width parameter is added before getNetJsonObject is called on the next line.
        ParamUtils.addParameter(mParameters, "itemImgSize", ImageUrls.itemImageWidth)
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(apiName, getNetJsonObject())
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }

    override fun getReqPath(): String {
        // Like getReqPath in the other classes here, this returns the unresolved template rather
        // than the path built from apiName.
        return "/appApi/{apiName}.ssg"
    }

    init {
        apiName = extractApiName(path)
    }

    companion object
}
