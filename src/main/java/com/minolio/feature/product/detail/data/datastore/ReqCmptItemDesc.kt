/*
 * Requests the HTML description of an item from the apps domain. It posts netJsonObject after
 * adding the configured item image width as itemImgSize, and the reply is typed as
 * GetCommonData<PDInfo>.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.detail.PDInfo

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.ImageUrls as ImageSizeConfig
import unnamed.AppConfig
import unnamed.RequestParamsUtils as ParameterUtil

class ReqCmptItemDesc : BaseApiRequest<ReqCmptItemDesc>() {
    override fun createCall(): Call<*> {
        // The width is added on every createCall, so each call carries the value current at that
        // moment.
        ParameterUtil.addParameter(mParameters, "itemImgSize", ImageSizeConfig.itemImageWidth)
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    override fun getReqHost(): String = AppConfig.getInstance().getAppsDomain()

    override fun getReqPath(): String = "/appApi/getItemDtlDescHtml.ssg"

    interface Service {
        @POST("/appApi/getItemDtlDescHtml.ssg")
        fun call(@Body `object`: JsonObject?): Call<GetCommonData<PDInfo>>
    }

    companion object
}
