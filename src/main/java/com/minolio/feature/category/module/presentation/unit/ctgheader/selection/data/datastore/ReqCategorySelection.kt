/*
 * Describes a version-1 front API POST to /category/category-path on the configured front domain.
 * createCall builds a Retrofit Service for that host, sends netJsonObject as the JSON body and
 * expects a GetFrontCommonData wrapping CategorySelectionDiData.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqCategorySelection : BaseApiRequest<ReqCategorySelection>() {
    override fun getFrontApiVersion(): Int = 1

    override fun isFrontApi(): Boolean = true

    override fun getReqPath(): String = "/category/category-path"

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * Repeats the path that getReqPath returns, so changing one without the other makes them
         * disagree.
         */
        @POST("/category/category-path")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<CategorySelectionDiData>>
    }

    companion object
}
