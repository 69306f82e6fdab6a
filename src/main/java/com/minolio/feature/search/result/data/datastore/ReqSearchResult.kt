/*
 * Describes a POST to the search domain whose path is supplied at call time through apiUrl. The
 * response parses into SearchResultDiData, and its polymorphic module items are resolved by a type
 * adapter factory built once in init.
 */
package com.minolio.feature.search.result.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.search.result.data.entity.SearchResultDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.ClientModuleUnitType as ModuleUnitType

class ReqSearchResult : BaseApiRequest<ReqSearchResult>() {

    /**
     * createCall sends this as an encoded path, so slashes reach the URL unescaped. It must be set
     * before the call, and getReqPath returns the fixed constant, not this value.
     */
    var apiUrl: String = ""

    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData>

    interface Service {
        // The full request path is supplied at call time via apiUrl
        @POST("{fullUrl}")
        fun call(@Path(value = "fullUrl", encoded = true) fullUrl: String, @Body body: JsonObject?): Call<GetCommonData<SearchResultDiData>>
    }

    override fun getReqHost(): String = DomainConfig.getInstance().getSearchDomain()
    override fun getReqPath(): String = REQ_SEARCH_RESULT_URL

    override fun createCall(): Call<GetCommonData<SearchResultDiData>> {
        // The factory is passed with the host so that module items inside SearchResultDiData are
        // created by their unitType.
        return buildSsgNetApi(reqHost, typeAdapterFactory).service(Service::class.java).call(apiUrl, netJsonObject)
    }

    companion object {
        private const val REQ_SEARCH_RESULT_URL : String = "api/search"
    }

    init {
        // Picks each item's concrete class by reading its unitType JSON field.
        val factory = SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true)
        // Registers every ClientModuleUnitType entry, mapping its unitType tag to its diClass, so
        // a new entry is parsed without any change here.
        for (unitType in ModuleUnitType.entries) {
            factory.registerSubtype(
                unitType.diClass,
                unitType.unitType
            )
        }
        this.typeAdapterFactory = factory
    }
}
