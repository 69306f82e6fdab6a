/*
 * Builds the POST request that loads a template page: setApiUrl reduces a web URL to a page path,
 * which fills the /page/{urlPath} route on the front domain. The response is parsed with a type
 * adapter factory that reads each item's unitType and creates the matching subclass, registered
 * for every PmUnitType entry. setApiUrl has to run before createCall, or the path stays empty.
 */
package com.minolio.feature.template.data.datastore

import android.net.Uri
import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.PmUnitType
import unnamed.SentryLogger

class ReqTemplate : BaseApiRequest<ReqTemplate>() {
    private var urlPath: String = ""

    companion object {
        const val PATH = "/page/{urlPath}"
        val ssgRuntimeTypeAdapterFactory = SsgRuntimeTypeAdapterFactory
            .of(BaseTemplateItemDiData::class.java, "unitType", true)
            .apply {
                PmUnitType.entries.forEach {
                    registerSubtype(it.diClass, it.unitType)
                }
            }
    }

    interface Service {
        /**
         * With encoded = true, slashes in a nested page path are sent unescaped.
         */
        @POST(PATH)
        fun call(
            @Path(encoded = true, value = "urlPath") urlPath: String,
            @Body jsonObject: JsonObject?
        ): Call<GetFrontCommonData<TemplateDiData>>?
    }

    private fun extractPagePath(webUrl: String): String = try {
        Uri.parse(webUrl).path
            ?.replace("/bpage/", "/page/")
            ?.substringAfter("/page/", "")
            .orEmpty()
            .split(".ssg")[0]
    } catch (e: Exception) {
        ""
    }

    fun setApiUrl(url: String, screenName: String?) {
        urlPath = extractPagePath(url)

        if (urlPath.isEmpty()) {
            SentryLogger.sendSentryInvalidUrl("Called from callApi [$screenName] url: $url")
        }
    }

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun getReqPath(): String = PATH.replace("{urlPath}", urlPath)

    override fun isFrontApi() = true

    override fun getFrontApiVersion() = 2

    override fun createCall() = buildSsgNetApi(getReqHost(), ssgRuntimeTypeAdapterFactory)
        .service(Service::class.java).call(urlPath, getNetJsonObject())
}
