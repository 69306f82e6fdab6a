/*
 * Builds the search key-in module request: the host is the app config's search domain, the body is
 * netJsonObject, and the reply is parsed into SearchKeyInModuleDiData. Polymorphic unit items in
 * the reply are resolved through typeAdapterFactory, which is handed to the network builder in
 * createCall.
 */
package com.minolio.feature.search.home.keyin.module.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AbcmmUnitType
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqSearchKeyInModule : BaseApiRequest<ReqSearchKeyInModule>() {

    override fun getReqHost(): String = AppConfig.getInstance().searchDomain

    override fun getReqPath(): String = "/api/searchKeyin"

    override fun createCall(): Call<GetCommonData<SearchKeyInModuleDiData>> {
        // The factory is passed so that Gson can choose each unit's concrete class while parsing;
        // the property is set when the object is built, so it is ready before createCall runs.
        return buildSsgNetApi(reqHost, typeAdapterFactory).service(Service::class.java).call(netJsonObject)
    }

    // Maps each module unit's "unitType" value to its data class
    private val typeAdapterFactory =
        SsgRuntimeTypeAdapterFactory.of(
            BaseClientModuleItemDiData::class.java,
            "unitType",
            true
        ).apply {
            // Each AbcmmUnitType entry registers its diClass under its unitType, so a new unit
            // kind needs an enum entry to be registered here.
            AbcmmUnitType.entries.forEach { abcmmUnitType ->
                registerSubtype(abcmmUnitType.diClass, abcmmUnitType.unitType)
            }
        }

    companion object {
    }

    internal interface Service {
        /**
         * This repeats the getReqPath value; change both together when the endpoint moves.
         */
        @POST("/api/searchKeyin")
        fun call(@Body jsonObject: JsonObject?): Call<GetCommonData<SearchKeyInModuleDiData>>
    }
}
