/*
 * Posts netJsonObject to an endpoint chosen entirely by the constructor's apiPath and types the
 * reply as GetCommonData<PDOptnCac>.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.detail.PDOptnCac

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.AppConfig

class ReqCalcGetPrice(private val apiPath: String) : BaseApiRequest<ReqCalcGetPrice>() {
    override fun createCall(): Call<GetCommonData<PDOptnCac>> = buildSsgNetApi(reqHost)
        .service(Service::class.java)
        .call(apiPath, netJsonObject)

    interface Service {
        @POST(PATH)
        fun call(
            @Path(value = "mApiPath", encoded = true) path: String,
            @Body `object`: JsonObject?
        ): Call<GetCommonData<PDOptnCac>>
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    companion object {
        /**
         * The whole path is this single placeholder, so apiPath replaces it as is; encoded = true
         * in Service leaves its slashes unescaped, keeping multi-segment paths intact.
         */
        const val PATH = "{mApiPath}"
    }
}
