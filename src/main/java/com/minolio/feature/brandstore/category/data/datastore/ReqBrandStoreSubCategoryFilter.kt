/*
 * Builds a POST to /api/spcshopFilter on the search domain, sending requestParams() as the JSON
 * body and reading the reply as a brand-store sub-category filter. Polymorphic module items in the
 * reply are resolved through a type adapter factory keyed on their unitType field.
 */
package com.minolio.feature.brandstore.category.data.datastore

import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig
import unnamed.ClientModuleUnitType as ModuleUnitType

internal class ReqBrandStoreSubCategoryFilter : ApiRequest<ReqBrandStoreSubCategoryFilter>() {

    companion object {}

    /**
     * Registers one subtype per ModuleUnitType entry, mapping its unitType label to its diClass,
     * so new entries are picked up without changes here.
     */
    private val subtypeFactory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData> =
        SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
            ModuleUnitType.entries.forEach {
                registerSubtype(
                    /* type = */ it.diClass,
                    /* label = */ it.unitType
                )
            }
        }

    override fun createCall(): Call<GetCommonData<BrandStoreSubCategoryFilterDiData>> {
        return searchRequest(
            host = reqHost,
            subtypeFactory = subtypeFactory
        ).service(Service::class.java).call(requestParams())
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getSearchDomain()
    }

    override fun getReqPath(): String {
        // Must stay equal to the @POST path in Service; getReqPath only reports the path, while
        // Retrofit sends to the annotation's path.
        return "/api/spcshopFilter"
    }

    internal interface Service {

        @POST("/api/spcshopFilter")
        fun call(@Body body: JsonObject?): Call<GetCommonData<BrandStoreSubCategoryFilterDiData>>
    }
}
