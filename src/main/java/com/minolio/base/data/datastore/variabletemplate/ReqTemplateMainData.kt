/*
 * Builds a POST for template area data on the app domain: assigning apiUrl converts a web URL into
 * a path segment, and createCall fills PATH with it and sends the body from getRequestParam.
 */
package com.minolio.base.data.datastore.variabletemplate

import android.net.Uri
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.ItemImageSize

class ReqTemplateMainData : ApiRequest<ReqTemplateMainData>() {

    companion object {
        const val PATH = "/api{apiName}/datas.ssg"
    }

    var apiUrl: String = ""
        set(value) {
            // Converted on every assignment, so callers pass the web URL, not the API path.
            field = toApiPath(value)
        }


    interface Service {
        @POST(PATH)
        fun call(
            @Path(value = "apiName", encoded = true) path: String, @Body body: JsonObject?
        ): Call<GetCommonData<VariableTemplateAreaList>>?
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    /**
     * Returns the template still holding {apiName}; the real segment is substituted only inside
     * createCall.
     */
    override fun getReqPath(): String = PATH

    override fun createCall(): Call<GetCommonData<VariableTemplateAreaList>>? {
        return getClient(reqHost)
            .service(Service::class.java)
            .call(apiUrl, getRequestParam())
    }

    fun getRequestParam(): JsonObject {
        val payload = JsonObject()
        val params = mParameters
        if (params != null) {
            // Added only when parameters exist; a parameter with the same key replaces it.
            payload.addProperty("itemImgSize", ItemImageSize.getItemImageWidth())
            val size = params.size()
            for (i in 0 until size) {
                val key = params.keyAt(i)
                if (key != null) {
                    payload.addProperty(key, params.getString(key))
                }
            }
        }
        // The merged object then passes through the inherited addCommonParam before being sent.
        return addCommonParam(payload)
    }

    /**
     * 입력받은 Web URL 로부터 API 패스 생성
     * @param webUrl 웹 URL
     * @return API path
     */
    fun toApiPath(webUrl: String): String {
        var path = ""
        try {
            val raw = Uri.parse(webUrl).path
            // For /api/bpage/abc.ssg this yields /page/abc; /datas.ssg is removed before .ssg,
            // otherwise /datas would remain.
            path = (raw ?: "").replace("/api", "")
                .replace("/datas.ssg", "")
                .replace("/bpage/", "/page/")
                .replace(".ssg", "")

        } catch (e: Exception) {
        }
        return path
    }

}
