/*
 * Builds a POST request whose URL path is supplied by the caller rather than fixed in the Retrofit
 * annotation. createCall joins three things: the apps domain host, the caller's apiPath placed
 * into the template, and a JSON body that starts empty and is filled by addAllParameters and then
 * addCommonParam.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.AlternativeItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.BaseApiRequest

/**
 * API의 PATH를 커스텀 파라미터로 받을 수 있도록 구현.
 */
class ReqCustomApiPath(val apiPath: String) : BaseApiRequest<ReqCustomApiPath>() {
    companion object {
        /**
         * This template has one placeholder, which Service.call fills with apiPath. getReqPath
         * returns the template itself, not the resolved path.
         */
        const val PATH = "{apiPath}"
    }

    interface Service {
        // @Path는 request param을 의미하면서 encoded URL로 type을 선언한다
        @POST(ReqCustomApiPath.PATH)
        fun call(
            @Path(value = "apiPath", encoded = true)
            path: String,
            @Body body: JsonObject
        ): Call<GetCommonData<AlternativeItem>?>
    }

    override fun createCall(): Call<GetCommonData<AlternativeItem>?> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(apiPath, addCommonParam(addAllParameters(JsonObject())))
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }

    override fun getReqPath(): String {
        return PATH
    }
}
