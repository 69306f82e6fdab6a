/*
 * Builds a POST request for associated-item data whose endpoint name is taken from a path supplied
 * by the caller. createCall adds the itemImgSize parameter, cuts the name out of path with
 * extractApiName and passes it to the Service method with netJsonObject as the body. The reply is
 * typed as GetCommonData<AssoData>.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.ImageUrls as ImageSizeConfig
import unnamed.AppConfig
import unnamed.RequestParamsUtils as ParameterUtil

class ReqAssoItemNew(private val path: String) : BaseApiRequest<ReqAssoItemNew>() {

    private fun extractApiName(path: String): String {
        var apiName = path
        // Example: ".../appApi/getAsso.ssg?x=1" gives "getAsso"; a path lacking "/appApi/", or
        // lacking a ".ssg" after it, is returned whole.
        if (path.contains("/appApi/") && path.indexOf(".ssg", path.indexOf("/appApi/") + "/appApi/".length) >= 0) {
            apiName = path.substring(
                path.indexOf("/appApi/") + "/appApi/".length,
                path.indexOf(".ssg", path.indexOf("/appApi/") + "/appApi/".length)
            )
        }
        return apiName
    }

    interface Service {
        /**
         * encoded = true keeps any slashes in the name unescaped.
         */
        @POST("/appApi/{apiName}.ssg")
        fun call(
            @Path(value = "apiName", encoded = true) path: String,
            @Body `object`: JsonObject?
        ): Call<GetCommonData<AssoData>>
    }

    override fun createCall(): Call<*> {
        ParameterUtil.addParameter(mParameters, "itemImgSize", ImageSizeConfig.itemImageWidth)
        return buildSsgNetApi(reqHost).service(Service::class.java).call(extractApiName(path), netJsonObject)
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }

    override fun getReqPath(): String {
        return "/appApi/{apiName}.ssg"
    }

    companion object
}
