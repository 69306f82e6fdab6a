/*
 * Loads a page's template areas as a version-2 front request to the front domain. Setting apiUrl
 * reduces a web URL to a page key, and the key fills /page/{urlPath}. Replies are parsed with a
 * shared factory that picks each area item's subclass from its unitType field.
 */
package com.minolio.base.data.datastore.template

import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.template.TemplateAreaList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig as DomainManager
import unnamed.TemplateUnitType

class ReqTemplate : BaseRequest<ReqTemplate>() {

    companion object {
        const val PATH = "/page/{urlPath}"

        val ssgRuntimeTypeAdapterFactory: SsgRuntimeTypeAdapterFactory<*> =
                SsgRuntimeTypeAdapterFactory.of(BaseTemplateAreaItem::class.java, "unitType", true).apply {
                    // Registers every TemplateUnitType's diClass under its unitType string. The
                    // factory is built once in the companion and shared by all instances.
                    for (value in TemplateUnitType.values()) {
                        registerSubtype(value.diClass, value.unitType)
                    }
                }
    }

    private var urlPath = ""

    var apiUrl: String
        get() = urlPath
        set(value) {
            // The getter returns the extracted key, not the URL that was set. For example, setting
            // a URL whose path is /bpage/episode makes apiUrl read episode.
            urlPath = extractPagePath(value)
        }

    /**
     * @param webUrl 앱에서 보여질 url
     *               (/page/episode ==> episode를 path에서 추출함)
     * @return path 페이지의 키값
     */
    fun extractPagePath(webUrl: String): String {
        return try {
            // A path without /page/ gives the empty fallback. A null path or any exception also
            // yields an empty string.
            Uri.parse(webUrl).path?.replace("/bpage/", "/page/")?.substringAfter("/page/", "")
        } catch (e: Exception) {
            ""
        } ?: ""
    }

    override fun getFrontApiVersion(): Int = 2

    override fun isFrontRequest(): Boolean {
        return true
    }

    override fun getReqHost(): String = DomainManager.getInstance().frontDomain

    override fun getReqPath(): String = PATH.replace("{urlPath}", urlPath)

    override fun createCall(): Call<GetFrontCommonData<TemplateAreaList>>? {
        return retrofit(reqHost, ssgRuntimeTypeAdapterFactory)
                .service(Service::class.java)
                .call(urlPath, netJsonObject)
    }

    interface Service {
        /**
         * encoded = true leaves slashes unescaped, so a key such as a/b becomes two path segments.
         */
        @POST(PATH)
        fun call(@Path(value = "urlPath", encoded = true) urlPath: String,
                 @Body param: JsonObject?): Call<GetFrontCommonData<TemplateAreaList>>?
    }
}
