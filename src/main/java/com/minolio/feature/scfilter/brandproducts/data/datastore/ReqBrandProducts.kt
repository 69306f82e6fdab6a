/*
 * Sets up a POST request to the front domain that returns a brand product module. Callers must set
 * apiUrl before the call is created, because it supplies both the reported request path and the
 * call's own path. unitTypeFactory lets Gson build each list item as the subtype named by its
 * "unitType" field.
 */
package com.minolio.feature.scfilter.brandproducts.data.datastore

import android.net.Uri
import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.AppConfig
import unnamed.BaseApiRequest
import unnamed.UnitType

class ReqBrandProducts : BaseApiRequest<ReqBrandProducts>() {
    var apiUrl: String = ""

    override fun getReqHost(): String = AppConfig.instance.frontDomain

    /**
     * Keeps only the path part, so a full URL with host and query reduces to "/a/b", and a URL
     * with no path gives "".
     */
    override fun getReqPath(): String = Uri.parse(apiUrl).path ?: ""

    override fun isFrontApi(): Boolean = true

    override fun createCall(): Call<GetFrontCommonData<BrandProductModuleDiData>> = buildSsgNetApi(reqHost, unitTypeFactory)
        .service(Service::class.java)
        .call(apiUrl, netJsonObject)

    interface Service {
        @POST("{fullUrl}")
        fun call(
            @Path("fullUrl", encoded = true) apiUrl: String,
            @Body jsonObject: JsonObject?
        ): Call<GetFrontCommonData<BrandProductModuleDiData>>
    }

    private val unitTypeFactory = SsgRuntimeTypeAdapterFactory
        .of(
            BaseClientModuleItemDiData::class.java,
            "unitType",
            true
        ).apply {
            // Register the data class of every unit type under its "unitType" value
            UnitType.entries.forEach {
                registerSubtype(it.diClass, it.unitType)
            }
        }


    companion object
}
