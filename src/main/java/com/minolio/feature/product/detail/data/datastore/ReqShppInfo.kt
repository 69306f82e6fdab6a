/*
 * Sends a POST to the apps domain at /appApi/{apiName}.ssg, and the answer is GetCommonData
 * wrapping an AjaxShppInfoDiData. The constructor path may be a full URL or just a name.
 * createCall reduces it to the API name with extractApiName and sends it, with the body from
 * getNetJsonObject, through the Service interface.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.AjaxShppInfoDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import com.minolio.base.data.datastore.ApiRequest
import unnamed.AppConfig

/**
 * path가 url 형식이면 --appApi-- 다음부터 --.ssg-- 사이의 값을 추출해서 API 이름으로 사용합니다.
 */
class ReqShppInfo(
    private val path: String
) : ApiRequest<ReqShppInfo>() {

    companion object {
        private const val PATH = "/appApi/{apiName}.ssg"
    }

    interface Service {
        /**
         * With encoded = true, slashes and other reserved characters in apiName stay unescaped, so
         * a path returned whole is inserted into the URL as written.
         */
        @POST(PATH)
        fun call(
            @Path(value = "apiName", encoded = true) path: String,
            @Body body: JsonObject?
        ): Call<GetCommonData<AjaxShppInfoDiData?>?>
    }

    // path에서 /appApi/ 와 .ssg 사이의 API 이름을 추출합니다.
    private fun extractApiName(path: String): String {
        // Example: for "/appApi/getShpp.ssg?x=1", startIndex lands just past "/appApi/" and
        // endIndex at ".ssg", which yields "getShpp". A path that lacks either marker in that
        // order, such as "getShpp", is returned whole.
        return if (path.contains("/appApi/") && path.indexOf(".ssg", path.indexOf("/appApi/") + "/appApi/".length) >= 0) {
            val startIndex = path.indexOf("/appApi/") + "/appApi/".length
            val endIndex = path.indexOf(".ssg", startIndex)
            path.substring(startIndex, endIndex)
        } else {
            // path 형식이 총족되지 않았을 경우 따로 입력한 path를 그쪽으로 보내기 위해서
            path
        }
    }

    override fun getReqPath(): String = PATH

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost)
            .service(Service::class.java)
            .call(
                path = extractApiName(path),
                body = getNetJsonObject()
            )
    }
}
