/*
 * Describes a category-module request to the front domain that posts netJsonObject to apiUrl and
 * reads the reply as GetFrontCommonData of CategoryModuleDiData. Set apiUrl before createCall
 * runs, because both the request path and getReqPath read it. Reply units are built as concrete
 * subclasses through the unitType adapter.
 */
package com.minolio.feature.category.module.data.datastore

import android.net.Uri
import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.UnitType
import unnamed.AppConfig as DomainConfig

class ReqCategoryModule : BaseApiRequest<ReqCategoryModule>() {

    companion object

    interface Service {
        /**
         * With encoded = true, Retrofit keeps apiUrl's slashes and escapes as written instead of
         * percent-encoding them into a single segment.
         */
        @POST("{fullUrl}")
        fun call(
            @Path("fullUrl", encoded = true) path: String,
            @Body body: JsonObject?
        ): Call<GetFrontCommonData<CategoryModuleDiData>>
    }

    var apiUrl: String = ""

    // Maps each module unit's "unitType" value to its data class
    private val typeAdapterFactory = run {
        val ret = SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true)
        UnitType.entries.forEach {
            ret.registerSubtype(it.diClass, it.unitType)
        }
        ret
    }

    override fun isFrontApi(): Boolean = true

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain

    /**
     * Only the path part of apiUrl is reported. When parsing yields no path, this falls back to an
     * empty string.
     */
    override fun getReqPath(): String = Uri.parse(apiUrl).path ?: ""

    override fun createCall(): Call<GetFrontCommonData<CategoryModuleDiData>> {
        return buildSsgNetApi(reqHost, typeAdapterFactory).service(Service::class.java).call(
            path = apiUrl,
            body = netJsonObject
        )
    }
}
