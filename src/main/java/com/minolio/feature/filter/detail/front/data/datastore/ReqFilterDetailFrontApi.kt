/*
 * Sends a POST to a host and path chosen at runtime and parses the reply into
 * FilterDetailFrontDiData. The items in that reply are typed by a Gson runtime type adapter, which
 * is filled from every FilterUnitType entry. Callers set dynamicHost and dynamicPath before
 * createCall, which passes both to the Retrofit Service.
 */
package com.minolio.feature.filter.detail.front.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.FilterUnitType

class ReqFilterDetailFrontApi : BaseApiRequest<ReqFilterDetailFrontApi>() {

    /**
     * Both fields must be set before createCall, and getReqHost and getReqPath return them
     * unchanged.
     */
    var dynamicHost: String = ""
    var dynamicPath: String = ""

    override fun getReqHost(): String = dynamicHost
    override fun getReqPath(): String = dynamicPath
    override fun isFrontApi(): Boolean = true

    // Maps each filter unit type to its concrete item class via the "unitType" field
    private val subtypeFactory: SsgRuntimeTypeAdapterFactory<BaseFilterDetailFrontItemDiData> =
        SsgRuntimeTypeAdapterFactory.of(BaseFilterDetailFrontItemDiData::class.java, "unitType", true).apply {
            FilterUnitType.entries.forEach { registerSubtype(it.diClass, it.unitType) }
        }

    override fun createCall(): Call<GetFrontCommonData<FilterDetailFrontDiData>> {
        return buildSsgNetApi(dynamicHost, subtypeFactory).service(Service::class.java)
            .call(dynamicPath, getNetJsonObject())
    }

    interface Service {
        /**
         * With encoded = true the path is inserted without escaping, so slashes in dynamicPath
         * stay path separators.
         */
        @POST("{fullUrl}")
        fun call(
            @Path("fullUrl", encoded = true) path: String,
            @Body param: JsonObject?
        ): Call<GetFrontCommonData<FilterDetailFrontDiData>>
    }

    companion object
}
