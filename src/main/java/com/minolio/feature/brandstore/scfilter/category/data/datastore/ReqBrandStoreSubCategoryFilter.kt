/*
 * Posts the inherited JSON body to the search domain's filter endpoint for the brand store
 * category tab, and parses the reply as common data holding filter data. A Gson adapter factory,
 * built with each request object, lets module items decode into their concrete classes.
 */
package com.minolio.feature.brandstore.scfilter.category.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.ClientModuleUnitType
import unnamed.AppConfig as DomainConfig

/**
 * 브랜드스토어 > 카테고리 탭 필터
 */
internal class ReqBrandStoreSubCategoryFilter : BaseApiRequest<ReqBrandStoreSubCategoryFilter>() {

    /**
     * Every ClientModuleUnitType entry registers its diClass under its unitType, so the "unitType"
     * field of each item selects the class it decodes into.
     */
    private val typeAdapterFactory = SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true).also {
        ClientModuleUnitType.entries.forEach { item -> it.registerSubtype(item.diClass, item.unitType) }
    }

    override fun createCall(): Call<GetCommonData<BrandStoreSubCategoryFilterDiData>> =
        buildSsgNetApi(reqHost, typeAdapterFactory).service(Service::class.java).call(netJsonObject)

    override fun getReqHost(): String = DomainConfig.getInstance().searchDomain

    override fun getReqPath() = "/api/spcshopFilter"

    interface Service {
        @POST("/api/spcshopFilter")
        fun call(@Body body: JsonObject?): Call<GetCommonData<BrandStoreSubCategoryFilterDiData>>
    }

    companion object
}
